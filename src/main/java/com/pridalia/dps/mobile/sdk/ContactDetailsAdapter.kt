/*
 * Turns each contact string in the list into a row view, setting the label text and icons for that
 * entry, and passes taps on the label to the given listener. getView inflates a new binding on
 * every call and ignores convertView, so the shared binding field holds only the row built most
 * recently.
 */
package com.pridalia.dps.mobile.sdk

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView

class ContactDetailsAdapter(
    val activity: Activity,
    val contacts: ArrayList<String>,
    var listener: OnContactClickListener
) : ArrayAdapter<String>(
    activity,
    R.layout.adapter_contact_details,
    contacts
) {

    lateinit var binding: ContactDetailsBinding

    /**
     * Receives the raw list entry, including any leading prefix character, not the text shown in
     * the label.
     */
    interface OnContactClickListener {
        fun onContactSelected(contact: String)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        binding = ContactDetailsBinding.inflate(activity.layoutInflater)
        val contactData = contacts[position]
        val icon: ImageView
        val iconResource: Int
        // Prefixed entries show call and message icons, the rest a mail icon
        if(contactData.startsWith("")){
            // drop(1) removes the leading prefix character before the text is shown.
            binding.label.text = contactData.drop(1)
            binding.actionIcon.setImageResource(R.drawable.call)
            icon = binding.typeIcon
            iconResource = R.drawable.message
        }else{
            binding.label.text = contactData
            icon = binding.actionIcon
            iconResource = R.drawable.ic_baseline_mail_outline_24
        }
        icon.setImageResource(iconResource)
        binding.label.setOnClickListener {
            listener.onContactSelected(contactData)
        }
        return binding.root
    }

}
