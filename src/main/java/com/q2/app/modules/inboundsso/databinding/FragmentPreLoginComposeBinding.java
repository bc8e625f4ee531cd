/*
 * Inflates the pre-login layout and holds typed references to its root ConstraintLayout and the
 * ComposeView inside it. Both inflate overloads end in bind, which looks up the ComposeView by ID
 * and builds the binding only when it is found. A caller therefore gets either a fully populated
 * binding or an exception.
 */
package com.q2.app.modules.inboundsso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.q2.app.modules.inboundsso.R;

public final class FragmentPreLoginComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView inboundPreLoginComposeView;

  private FragmentPreLoginComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView inboundPreLoginComposeView) {
    this.rootView = rootView;
    this.inboundPreLoginComposeView = inboundPreLoginComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreLoginComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreLoginComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view, so parent only supplies layout params and
    // any attaching happens just below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pre_login_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreLoginComposeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view skip past the return and reach the throw, which
    // reports the resource name of id.
    missingId: {
      id = R.id.inbound_pre_login_compose_view;
      ComposeView inboundPreLoginComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (inboundPreLoginComposeView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPreLoginComposeBinding((ConstraintLayout) rootView,
          inboundPreLoginComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
