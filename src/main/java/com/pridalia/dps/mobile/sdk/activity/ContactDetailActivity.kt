/*
 * Displays one contact chosen by URI and hands a selected phone number or email back to the
 * caller. onCreate inflates the binding, installs the inset listeners and back handling, then
 * passes the intent's data URI to handleContactUri. That method reads the contact id from a
 * cursor, fetches the name, numbers, emails and photo through ContactLookup, fills the header and
 * calls populateList. A tapped row reaches ResultHandler, which builds a JSON object. Every exit,
 * whether a tap, the back button or system back, goes through finishWithResult.
 */
package com.pridalia.dps.mobile.sdk.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.pridalia.dps.mobile.sdk.ContactDetailsAdapter
import com.pridalia.dps.mobile.sdk.ContactDetailBinding
import com.pridalia.dps.mobile.sdk.R
import org.json.JSONObject
import app.bridge.AvatarRenderer
import app.bridge.ContactLookup
import app.bridge.InputValidator
import app.bridge.PermissionHelper
import app.bridge.StringCipher
import app.bridge.StringDecoder

/**
 * Shows the details of a contact picked from the Contacts app and returns
 * the selected entry to the caller as JSON in the result {@code Intent}.
 */
class ContactDetailActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other use, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ContactDetailBinding

    /**
     * Assigned only in populateList, which runs only when the query returns a first row, so with
     * no intent data or no rows it stays uninitialized.
     */
    lateinit var adapter: ContactDetailsAdapter

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Inflate via binding
        binding = ContactDetailBinding.inflate(layoutInflater)
        // Must come before the findViewById calls below, otherwise they return null and the !!
        // throws.
        setContentView(binding.root)

        // Edge-to-edge support
        if (isClassAvailable(StringCipher.decode("", 39))) {
            // Edge-to-edge is switched on only when the class lookup succeeds, but the inset
            // listeners are registered either way.
            enableEdgeToEdge()
        }
        // The toolbar takes the system bar insets as margins, while the list takes them as
        // padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.toolbar)!!, ::applyToolbarInsets)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.rcv_contact_details)!!, ::applyListInsets)

        // Wire back / close button
        binding.contactList.apply {
            // Lets rows scroll into the padding set by applyListInsets instead of being clipped at
            // its edge.
            clipToPadding = false
        }
        setupBackButton()

        // Parse intent
        intent.data?.let { uri ->
            handleContactUri(uri)
        }

        // Tied to this activity's lifecycle and enabled from the start, so system back returns
        // RESULT_CANCELED with no extra, the same as the back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finishWithResult(Activity.RESULT_CANCELED, "")
        })
    }

    /**
     * The cast assumes the toolbar's layout params are MarginLayoutParams, otherwise a
     * ClassCastException is thrown; for example, a 24 px status bar becomes a 24 px top margin.
     */
    fun applyToolbarInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        var bars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.layoutParams = ( v.layoutParams as ViewGroup.MarginLayoutParams ).apply {
            leftMargin = bars.left
            bottomMargin = bars.bottom
            rightMargin = bars.right
            topMargin = bars.top
        }
        // Returning CONSUMED stops the insets from reaching the toolbar's children.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Pads rather than offsets the list and returns the insets unchanged, so dispatch continues to
     * its children.
     */
    fun applyListInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        var bars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    // ── Intent handling ───────────────────────────────────────────────────────

    fun handleContactUri(uri: Uri) {
        // The projection has a single column, the !! throws if the resolver returns null, and use
        // closes the cursor even when an exception escapes.
        contentResolver.query(
            uri, arrayOf(
                StringCipher.decode("", 1431)
            ), null, null, null
        )!!.use { cursor ->
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 for an absent column, and getString then throws.
                val contactId =
                    cursor.getString(cursor.getColumnIndex(StringCipher.decode("", 205)))

                // The name is looked up from the URI, not read from the cursor.
                val name =
                    ContactLookup.getContactName(applicationContext, uri)

                // The same contactId drives the phone, email and photo lookups.
                val phoneList =
                    ContactLookup
                        .getPhoneNumbers(
                            applicationContext, contactId, false
                        )

                val emailList =
                    ContactLookup
                        .getEmails(
                            applicationContext, contactId, false
                        )

                val photo =
                    ContactLookup
                        .getContactPhoto(applicationContext, contactId)

                // Without a photo, a generated avatar is drawn from the first character of the
                // name; take(1) yields an empty string for an empty name rather than throwing.
                if (photo != null) {
                    binding.contactImage
                        .setImageDrawable(
                            AvatarRenderer
                                .toRoundedDrawable(
                                    resources,
                                    photo
                                )
                        )
                } else {
                    binding.contactImage
                        .setImageDrawable(
                            AvatarRenderer
                                .toRoundedDrawable(
                                    resources,
                                    AvatarRenderer
                                        .createAvatar(
                                            70f,
                                            name.take(
                                                1
                                            )
                                        )
                                )
                        )
                }

                binding.contactName.text = name

                // Phones are added before emails, so numbers appear above addresses in the list.
                val mergedList = ArrayList<String>()
                mergedList.addAll(phoneList)
                mergedList.addAll(emailList)

                populateList(mergedList, name)
            }
        }
    }

    /**
     * Each call builds a fresh adapter that replaces any earlier one.
     */
    fun populateList(texts: ArrayList<String>, name: String) {
        adapter =
            ContactDetailsAdapter(
                this,
                texts,
                ResultHandler(
                    name,
                    this
                )
            )
        binding.contactList.adapter = adapter
    }

    /**
     * A nested rather than inner class, so it holds the activity explicitly along with the name
     * captured when the list was populated.
     */
    class ResultHandler(private val name: String, val activity: ContactDetailActivity) : ContactDetailsAdapter.OnContactClickListener {
        override fun onContactSelected(text: String) {
            val resultJson = JSONObject()
            // The name is stored whichever branch follows.
            resultJson.put(StringDecoder.decode(-60, ""), name)
            if (text.startsWith("")) {
                resultJson.put(
                    StringDecoder.decode(1023, ""),
                    text.drop(1)
                )
                resultJson.put(StringDecoder.decode(1037, ""), StringDecoder.decode(112, ""))
            } else {
                resultJson.put(StringDecoder.decode(4, ""), text)
                resultJson.put(StringDecoder.decode(2205, ""), StringDecoder.decode(1155, ""))
            }

            // Only a name accepted by isValidName finishes with RESULT_OK and the JSON. Otherwise
            // an alert is shown and the activity stays open.
            if (InputValidator.isValidName(name)) {
                activity.finishWithResult(
                    Activity.RESULT_OK,
                    resultJson.toString()
                )
            }
            else {
                PermissionHelper.showAlertOnMainThread(activity,
                    "",
                    StringDecoder.decode(765, ""),
                    StringDecoder.decode(160, ""))
            }
        }
    }

    /**
     * An empty jsonString adds no extra, so cancel paths deliver an Intent without it. setResult
     * must precede finish for the result to reach the caller.
     */
    fun finishWithResult(resultCode: Int, jsonString: String) {
        val result = Intent()
        if (jsonString.isNotEmpty()) {
            result.putExtra(StringDecoder.decode(481, ""), jsonString)
        }
        setResult(resultCode, result)
        finish()
    }

    // ── Back button ───────────────────────────────────────────────────────────

    fun setupBackButton() {
        binding.backButton
            .setOnClickListener {
                finishWithResult(Activity.RESULT_CANCELED, "") }
    }

    // ── Utilities ─────────────────────────────────────────────────────────────

    fun isClassAvailable(className: String): Boolean {
        try {
            Class.forName(className)
            return true
        } catch (e: ClassNotFoundException) {
            return false
        }
    }
}
