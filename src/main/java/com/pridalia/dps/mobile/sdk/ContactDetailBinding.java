/*
 * Holds the views of contact_detail, each looked up by id once in bind. inflate builds the layout
 * without a parent, so the caller attaches it, for example as a content view. contactList shows
 * the contact's numbers and addresses, one row each.
 */
package com.pridalia.dps.mobile.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Holds the views of contact_detail: the contact's picture and name, and its numbers and addresses. */
public final class ContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * backButton is typed only as View, so back_button can be any kind of view that takes clicks.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final TextView contactName;

  /** The list rcv_contact_details. */
  @NonNull
  public final ListView contactList;

  /**
   * The constructor is private, so the only way to get an instance is through inflate or bind.
   */
  private ContactDetailBinding(@NonNull LinearLayout rootView, @NonNull View backButton, @NonNull ImageView contactImage,
      @NonNull TextView contactName, @NonNull ListView contactList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contactImage = contactImage;
    this.contactName = contactName;
    this.contactList = contactList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not applied; the container
    // the root is attached to later supplies them.
    return bind(inflater.inflate(R.layout.contact_detail, null, false));
  }

  @NonNull
  public static ContactDetailBinding bind(@NonNull View rootView) {
    // Each findViewById searches the whole tree under the root. The cast requires the layout's
    // root to be a LinearLayout.
    return new ContactDetailBinding((LinearLayout) rootView, rootView.findViewById(R.id.back_button),
        rootView.findViewById(R.id.contact_image), rootView.findViewById(R.id.contact_name),
        rootView.findViewById(R.id.rcv_contact_details));
  }
}
