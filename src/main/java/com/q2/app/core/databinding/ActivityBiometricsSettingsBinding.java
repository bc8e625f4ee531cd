/*
 * Binds the views of the biometrics settings layout to typed fields. inflate() creates the layout
 * and passes its root to bind(), which looks up each required child by id and only then calls the
 * private constructor, so a binding exists only when every view was found. The root is a
 * LinearLayout and doubles as biometricsSettingsLayout; getRoot() returns that same object for the
 * caller to show or attach.
 */
package com.q2.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.q2.app.core.R;

/**
 * Holds one reference to each view of activity_biometrics_settings. Every field is non-null once
 * bind() has returned.
 */
public final class ActivityBiometricsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView biometricsEnableFeatureContent;

  @NonNull
  public final TextView biometricsEnableFeatureTitle;

  @NonNull
  public final ScrollView biometricsEnrollContent;

  @NonNull
  public final TextView biometricsFeatureDescriptionContent;

  @NonNull
  public final TextView biometricsFeatureDescriptionTitle;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout biometricsSettingsLayout;

  @NonNull
  public final SwitchCompat biometricsSwitch;

  @NonNull
  public final Toolbar settingsToolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * Only bind() calls this, after every lookup has succeeded; it just stores the references, so
   * the non-null guarantee rests on bind().
   */
  private ActivityBiometricsSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView biometricsEnableFeatureContent,
      @NonNull TextView biometricsEnableFeatureTitle, @NonNull ScrollView biometricsEnrollContent,
      @NonNull TextView biometricsFeatureDescriptionContent,
      @NonNull TextView biometricsFeatureDescriptionTitle,
      @NonNull LinearLayout biometricsSettingsLayout, @NonNull SwitchCompat biometricsSwitch,
      @NonNull Toolbar settingsToolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.biometricsEnableFeatureContent = biometricsEnableFeatureContent;
    this.biometricsEnableFeatureTitle = biometricsEnableFeatureTitle;
    this.biometricsEnrollContent = biometricsEnrollContent;
    this.biometricsFeatureDescriptionContent = biometricsFeatureDescriptionContent;
    this.biometricsFeatureDescriptionTitle = biometricsFeatureDescriptionTitle;
    this.biometricsSettingsLayout = biometricsSettingsLayout;
    this.biometricsSwitch = biometricsSwitch;
    this.settingsToolbar = settingsToolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result stays detached until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches here, because an attaching inflate returns the parent
    // instead of the layout's own root, which bind() needs. The optional addView below attaches
    // afterwards, so passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_biometrics_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricsSettingsBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its id.
    int id;
    // Each step stores its id before its lookup, so breaking out of this block leaves id naming
    // the first view not found, checked in this fixed order. For example, if avatar is present but
    // biometrics_enable_feature_content is absent, the block stops at the second lookup and the
    // message names that second id.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.biometrics_enable_feature_content;
      TextView biometricsEnableFeatureContent = ViewBindings.findChildViewById(rootView, id);
      if (biometricsEnableFeatureContent == null) {
        break missingId;
      }

      id = R.id.biometrics_enable_feature_title;
      TextView biometricsEnableFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (biometricsEnableFeatureTitle == null) {
        break missingId;
      }

      id = R.id.biometrics_enroll_content;
      ScrollView biometricsEnrollContent = ViewBindings.findChildViewById(rootView, id);
      if (biometricsEnrollContent == null) {
        break missingId;
      }

      id = R.id.biometrics_feature_description_content;
      TextView biometricsFeatureDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (biometricsFeatureDescriptionContent == null) {
        break missingId;
      }

      id = R.id.biometrics_feature_description_title;
      TextView biometricsFeatureDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (biometricsFeatureDescriptionTitle == null) {
        break missingId;
      }

      // This view is the root itself, so it needs no lookup and has no id to report. A root that
      // is not a LinearLayout fails here with ClassCastException instead of the missing-view
      // message.
      LinearLayout biometricsSettingsLayout = (LinearLayout) rootView;

      id = R.id.biometrics_switch;
      SwitchCompat biometricsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricsSwitch == null) {
        break missingId;
      }

      id = R.id.settings_toolbar;
      Toolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      return new ActivityBiometricsSettingsBinding((LinearLayout) rootView, avatar,
          biometricsEnableFeatureContent, biometricsEnableFeatureTitle, biometricsEnrollContent,
          biometricsFeatureDescriptionContent, biometricsFeatureDescriptionTitle,
          biometricsSettingsLayout, biometricsSwitch, settingsToolbar, toolbarDivider);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
