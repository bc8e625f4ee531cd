/*
 * Holds the views of bridge_layout, each found by id once in bind. inflate builds the layout and
 * then calls bind, and getRoot returns the FrameLayout to be placed on screen. The web view is
 * always expected, while the progress bar may be absent.
 */
package com.pridalia.dps.mobile.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** Holds the views of bridge_layout: the payments page's web view and its loading indicator. */
public final class BridgeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * progressBar is Nullable because bind accepts a layout without progress_bar, so callers must
   * check it before use.
   */
  @Nullable
  public final ProgressBar progressBar;

  private BridgeLayoutBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @Nullable ProgressBar progressBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridgeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the parent supplies its layout
    // parameters; when attachToParent is true the root is then added to parent by hand, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.bridge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridgeLayoutBinding bind(@NonNull View rootView) {
    // The root of bridge_layout must be a FrameLayout, or this cast throws ClassCastException.
    return new BridgeLayoutBinding((FrameLayout) rootView, rootView.findViewById(R.id.web_view),
        rootView.findViewById(R.id.progress_bar));
  }
}
