/*
 * Holds the views of one row of adapter_contact_details: a type icon, the text of one number or
 * address, and an action icon. Like the other bindings, inflate calls bind, which finds each view
 * by id once.
 */
package com.pridalia.dps.mobile.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Holds the views of adapter_contact_details: one number or address with its icons. */
public final class ContactDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * typeIcon and actionIcon are separate ImageViews, so each row can show two icons independently.
   */
  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView actionIcon;

  private ContactDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView typeIcon, @NonNull TextView label,
      @NonNull ImageView actionIcon) {
    this.rootView = rootView;
    this.typeIcon = typeIcon;
    this.label = label;
    this.actionIcon = actionIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no layout parameters from the list; the list view
    // assigns them when the row is added.
    return bind(inflater.inflate(R.layout.adapter_contact_details, null, false));
  }

  @NonNull
  public static ContactDetailsBinding bind(@NonNull View rootView) {
    // The cast requires the root of adapter_contact_details to be a LinearLayout.
    return new ContactDetailsBinding((LinearLayout) rootView, rootView.findViewById(R.id.type_icon),
        rootView.findViewById(R.id.label), rootView.findViewById(R.id.action_icon));
  }
}
