package app.bridge

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract

/** Reads a contact's name, phone numbers, e-mail addresses and photo from the Contacts provider. */
object ContactLookup {
    /** Put before each phone number, so that a list of numbers and addresses tells them apart. */
    const val PHONE_MARKER = "#"

    /** The display name of the contact at [uri], or "" when it has none. */
    fun getContactName(context: Context, uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(ContactsContract.Contacts.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) ?: "" else ""
        } ?: ""

    /** The contact's numbers, each after [PHONE_MARKER]; only its primary one when [primaryOnly]. */
    fun getPhoneNumbers(context: Context, id: String, primaryOnly: Boolean): List<String> =
        values(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id, primaryOnly).map { PHONE_MARKER + it }

    /** The contact's e-mail addresses; only its primary one when [primaryOnly]. */
    fun getEmails(context: Context, id: String, primaryOnly: Boolean): List<String> =
        values(context, ContactsContract.CommonDataKinds.Email.CONTENT_URI, ContactsContract.CommonDataKinds.Email.ADDRESS,
            ContactsContract.CommonDataKinds.Email.CONTACT_ID, id, primaryOnly)

    /** The contact's photo, or null when it has none. */
    fun getContactPhoto(context: Context, id: String): Bitmap? {
        val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id.toLongOrNull() ?: return null)
        return ContactsContract.Contacts.openContactPhotoInputStream(context.contentResolver, contactUri)
            ?.use { BitmapFactory.decodeStream(it) }
    }

    private fun values(context: Context, uri: Uri, column: String, idColumn: String, id: String, primaryOnly: Boolean): List<String> {
        val selection = if (primaryOnly) "$idColumn = ? AND ${ContactsContract.Data.IS_PRIMARY} != 0" else "$idColumn = ?"
        return context.contentResolver.query(uri, arrayOf(column), selection, arrayOf(id), null)?.use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.filter { it.isNotEmpty() }.toList()
        } ?: emptyList()
    }
}
