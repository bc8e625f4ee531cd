/*
 * Gives typed access to a layout whose only view is a `WebView`. `bind` casts the given root and
 * stores it under both fields, and `inflate` inflates the layout unattached before passing it to
 * `bind`.
 */
package com.q2.app.modules.pridalia_zelle_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.q2.app.modules.pridalia_zelle_sdk.R;

/** Holds the view of activity_pridalia_zelle_sdkactivity: the container of the payments bridge. */
public final class ActivityPridaliaZelleSdkactivityBinding implements ViewBinding {
  /**
   * Returned by `getRoot`, which callers use as the content view.
   */
  @NonNull
  private final WebView rootView;

  /** Same object as rootView. */
  @NonNull
  public final WebView pridaliaSdkWebview;

  private ActivityPridaliaZelleSdkactivityBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
    this.pridaliaSdkWebview = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPridaliaZelleSdkactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root to the screen itself.
    return bind(inflater.inflate(R.layout.activity_pridalia_zelle_sdkactivity, null, false));
  }

  @NonNull
  public static ActivityPridaliaZelleSdkactivityBinding bind(@NonNull View rootView) {
    // Throws `ClassCastException` when the root view is not a `WebView`.
    return new ActivityPridaliaZelleSdkactivityBinding((WebView) rootView);
  }
}
