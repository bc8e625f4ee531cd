/*
 * Wraps an inflated system notification layout and keeps direct references to its three child
 * views, so callers can reach them without repeated lookups. inflate builds the view tree,
 * optionally adds it to the parent, and hands it to bind. bind looks up each required child in
 * turn and creates the binding only if all three are present; otherwise it throws naming the first
 * missing ID.
 */
package com.q2.q2_ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.q2.q2_ui_components.R;

/** View binding of layout/system_notification.xml (written by hand: the Maven build generates none). */
public final class SystemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View systemNotificationFrameLayout;

  @NonNull
  public final ImageView systemNotificationClose;

  @NonNull
  public final TextView systemNotificationRateElement;

  private SystemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull View systemNotificationFrameLayout, @NonNull ImageView systemNotificationClose,
      @NonNull TextView systemNotificationRateElement) {
    this.rootView = rootView;
    this.systemNotificationFrameLayout = systemNotificationFrameLayout;
    this.systemNotificationClose = systemNotificationClose;
    this.systemNotificationRateElement = systemNotificationRateElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root itself rather than the parent,
    // which bind needs, so attaching is done as a separate step.
    View root = inflater.inflate(R.layout.system_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNotificationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds the missing
    // view's ID for the message below; for example, with no close view it is
    // system_notification_close.
    int id = R.id.system_notification_frame_layout;
    View frame = rootView.findViewById(id);
    if (frame != null) {
      id = R.id.system_notification_close;
      ImageView close = rootView.findViewById(id);
      if (close != null) {
        id = R.id.system_notification_rate_element;
        TextView rate = rootView.findViewById(id);
        if (rate != null) {
          // The root must be a LinearLayout, or this cast throws ClassCastException.
          return new SystemNotificationBinding((LinearLayout) rootView, frame, close, rate);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
