/*
 * Robolectric tests that open ContactDetailActivity on a contact from FakeContactsProvider and
 * check what it shows and what it returns. open stores the contact and starts the activity with
 * the contact's URI as data. pick builds one row from the adapter and clicks its label, then idles
 * the looper so the result or dialog is in place. The provider's static map is cleared after each
 * test, and the provider is registered before each.
 */
package com.pridalia.dps.mobile.sdk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.bridge.StringDecoder
import com.pridalia.dps.mobile.sdk.activity.ContactDetailActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ContactDetailActivityTest {

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
    }

    @After
    fun tearDown() {
        FakeContactsProvider.contacts.clear()
    }

    private fun open(contact: FakeContactsProvider.Contact): ContactDetailActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ContactDetailActivity::class.java)
            .setData(FakeContactsProvider.add(contact))
        return Robolectric.buildActivity(ContactDetailActivity::class.java, intent).setup().get()
    }

    private fun pick(activity: ContactDetailActivity, position: Int) {
        // The row is made by the adapter directly rather than taken from the list, so the click
        // does not depend on the list laying out its children.
        val row = activity.adapter.getView(position, null, activity.binding.contactList)
        row.findViewById<TextView>(R.id.label)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPickedEntryOfAContactIsReturnedAsJson() {
        val activity = open(FakeContactsProvider.Contact(7, "Alice Smith", listOf("5551234567"), listOf("alice@example.com")))

        assertEquals("Alice Smith", activity.binding.contactName.text.toString())
        // One phone number and one e-mail address give two rows.
        assertEquals(2, activity.adapter.count)
        pick(activity, 0)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The picked entry comes back as a JSON string under the same extra key the bridge reads.
        val json = shadowOf(activity).resultIntent.getStringExtra(StringDecoder.decode(481, ""))
        assertNotNull(JSONObject(json!!))
    }

    @Test
    fun aContactWithoutAValidNameIsRefused() {
        // a contact with no name and no photo: the letter avatar gets no letter instead of crashing
        val activity = open(FakeContactsProvider.Contact(8, "", listOf("5559876543"), emptyList()))

        pick(activity, 0)

        // A contact with an empty name is not returned: the activity stays open and shows a
        // dialog.
        assertFalse(activity.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun backCancelsWithoutAResult() {
        val activity = open(FakeContactsProvider.Contact(9, "Bob Jones", listOf("5550001111"), emptyList()))

        activity.binding.backButton.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
