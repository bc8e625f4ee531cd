/*
 * A ContentProvider for tests that answers three kinds of Contacts query from a static map keyed
 * by contact id; add fills the map and tests clear it. Phone and e-mail URIs return one row per
 * number or address of the contact whose id is the first selection argument. A contacts/<id> URI
 * returns one row for that contact, and any other URI gets null. Inserts, updates and deletes
 * change nothing.
 */
package com.pridalia.dps.mobile.sdk

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts

/** The device's Contacts provider for tests: contacts by id, their phone numbers and e-mail addresses. */
class FakeContactsProvider : ContentProvider() {
    class Contact(val id: Long, val name: String, val phones: List<String>, val emails: List<String>)

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        // With no projection, the cursor has only the _ID column.
        val columns = projection ?: arrayOf(Contacts._ID)
        val cursor = MatrixCursor(columns)
        when {
            // Each row carries one value, which MatrixCursor accepts only when the projection has
            // exactly one column.
            uri.toString().startsWith(Phone.CONTENT_URI.toString()) -> contactOf(selectionArgs)?.phones?.forEach { cursor.addRow(arrayOf(it)) }
            uri.toString().startsWith(Email.CONTENT_URI.toString()) -> contactOf(selectionArgs)?.emails?.forEach { cursor.addRow(arrayOf(it)) }
            // For contacts/7, the display-name column gets the name and every other column gets
            // "7". A last segment that is not a number throws NumberFormatException.
            uri.pathSegments.size == 2 && uri.pathSegments[0] == "contacts" -> contacts[uri.lastPathSegment?.toLong()]?.let { contact ->
                cursor.addRow(columns.map { if (it == Contacts.DISPLAY_NAME) contact.name else contact.id.toString() })
            }
            else -> return null
        }
        return cursor
    }

    /**
     * A missing, empty or non-numeric first argument, or an unknown id, gives null, so the query
     * returns an empty cursor.
     */
    private fun contactOf(selectionArgs: Array<String>?) = selectionArgs?.firstOrNull()?.toLongOrNull()?.let { contacts[it] }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        val contacts = HashMap<Long, Contact>()

        fun add(contact: Contact): Uri {
            contacts[contact.id] = contact
            // The returned URI is Contacts.CONTENT_URI with the id appended, which is the form the
            // contacts/<id> branch of query answers.
            return Uri.withAppendedPath(Contacts.CONTENT_URI, contact.id.toString())
        }
    }
}
