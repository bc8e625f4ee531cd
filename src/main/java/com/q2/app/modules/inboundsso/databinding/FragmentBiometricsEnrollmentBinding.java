/*
 * Binds the biometrics enrollment layout to typed fields so callers can reach each child view
 * without repeated id lookups. inflate builds the layout and passes its root to bind. bind finds
 * each of fifteen required children by id and returns a binding that holds them all. The root, a
 * ConstraintLayout, is returned by getRoot and is also exposed as enrollmentBottomSheet. If the
 * layout lacks any of those ids, bind throws rather than returning a partial binding.
 */
package com.q2.app.modules.inboundsso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.q2.app.modules.inboundsso.R;

public final class FragmentBiometricsEnrollmentBinding implements ViewBinding {
  /**
   * The inflated root, and the same object as enrollmentBottomSheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView biometricsEnableFeatureContent;

  @NonNull
  public final TextView biometricsEnableFeatureTitle;

  @NonNull
  public final Button biometricsEnrollAcceptButton;

  @NonNull
  public final ImageButton biometricsEnrollCloseButton;

  @NonNull
  public final ScrollView biometricsEnrollContent;

  @NonNull
  public final Button biometricsEnrollDisagreeButton;

  @NonNull
  public final View biometricsEnrollDragHandle;

  @NonNull
  public final LinearLayout biometricsEnrollFooter;

  @NonNull
  public final View biometricsEnrollFooterDivider;

  @NonNull
  public final ConstraintLayout biometricsEnrollHeader;

  @NonNull
  public final View biometricsEnrollHeaderDivider;

  @NonNull
  public final TextView biometricsEnrollTitle;

  @NonNull
  public final TextView biometricsFeatureDescriptionContent;

  @NonNull
  public final TextView biometricsFeatureDescriptionTitle;

  /**
   * Not looked up by id: bind assigns it the cast root view itself.
   */
  @NonNull
  public final ConstraintLayout enrollmentBottomSheet;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentBiometricsEnrollmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView biometricsEnableFeatureContent,
      @NonNull TextView biometricsEnableFeatureTitle, @NonNull Button biometricsEnrollAcceptButton,
      @NonNull ImageButton biometricsEnrollCloseButton, @NonNull ScrollView biometricsEnrollContent,
      @NonNull Button biometricsEnrollDisagreeButton, @NonNull View biometricsEnrollDragHandle,
      @NonNull LinearLayout biometricsEnrollFooter, @NonNull View biometricsEnrollFooterDivider,
      @NonNull ConstraintLayout biometricsEnrollHeader,
      @NonNull View biometricsEnrollHeaderDivider, @NonNull TextView biometricsEnrollTitle,
      @NonNull TextView biometricsFeatureDescriptionContent,
      @NonNull TextView biometricsFeatureDescriptionTitle,
      @NonNull ConstraintLayout enrollmentBottomSheet) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.biometricsEnableFeatureContent = biometricsEnableFeatureContent;
    this.biometricsEnableFeatureTitle = biometricsEnableFeatureTitle;
    this.biometricsEnrollAcceptButton = biometricsEnrollAcceptButton;
    this.biometricsEnrollCloseButton = biometricsEnrollCloseButton;
    this.biometricsEnrollContent = biometricsEnrollContent;
    this.biometricsEnrollDisagreeButton = biometricsEnrollDisagreeButton;
    this.biometricsEnrollDragHandle = biometricsEnrollDragHandle;
    this.biometricsEnrollFooter = biometricsEnrollFooter;
    this.biometricsEnrollFooterDivider = biometricsEnrollFooterDivider;
    this.biometricsEnrollHeader = biometricsEnrollHeader;
    this.biometricsEnrollHeaderDivider = biometricsEnrollHeaderDivider;
    this.biometricsEnrollTitle = biometricsEnrollTitle;
    this.biometricsFeatureDescriptionContent = biometricsFeatureDescriptionContent;
    this.biometricsFeatureDescriptionTitle = biometricsFeatureDescriptionTitle;
    this.enrollmentBottomSheet = enrollmentBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiometricsEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiometricsEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies layout params, and addView does the
    // attaching. parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_biometrics_enrollment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiometricsEnrollmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. Success returns from inside the block, so the code after it runs only on failure.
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

      id = R.id.biometrics_enroll_accept_button;
      Button biometricsEnrollAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricsEnrollAcceptButton == null) {
        break missingId;
      }

      id = R.id.biometrics_enroll_close_button;
      ImageButton biometricsEnrollCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricsEnrollCloseButton == null) {
        break missingId;
      }

      id = R.id.biometrics_enroll_content;
      ScrollView biometricsEnrollContent = ViewBindings.findChildViewById(rootView, id);
      if (biometricsEnrollContent == null) {
        break missingId;
      }

      id = R.id.biometrics_enroll_disagree_button;
      Button biometricsEnrollDisagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricsEnrollDisagreeButton == null) {
        break missingId;
      }

      id = R.id.biometrics_enroll_drag_handle;
      // Typed as plain View because the drag handle, like the two dividers, is used only as a
      // generic view.
      View biometricsEnrollDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (biometricsEnrollDragHandle == null) {
        break missingId;
      }

      id = R.id.biometrics_enroll_footer;
      LinearLayout biometricsEnrollFooter = ViewBindings.findChildViewById(rootView, id);
      if (biometricsEnrollFooter == null) {
        break missingId;
      }

      id = R.id.biometrics_enroll_footer_divider;
      View biometricsEnrollFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (biometricsEnrollFooterDivider == null) {
        break missingId;
      }

      id = R.id.biometrics_enroll_header;
      ConstraintLayout biometricsEnrollHeader = ViewBindings.findChildViewById(rootView, id);
      if (biometricsEnrollHeader == null) {
        break missingId;
      }

      id = R.id.biometrics_enroll_header_divider;
      View biometricsEnrollHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (biometricsEnrollHeaderDivider == null) {
        break missingId;
      }

      id = R.id.biometrics_enroll_title;
      TextView biometricsEnrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (biometricsEnrollTitle == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type fails
      // here with ClassCastException.
      ConstraintLayout enrollmentBottomSheet = (ConstraintLayout) rootView;

      return new FragmentBiometricsEnrollmentBinding((ConstraintLayout) rootView, avatar,
          biometricsEnableFeatureContent, biometricsEnableFeatureTitle, biometricsEnrollAcceptButton,
          biometricsEnrollCloseButton, biometricsEnrollContent, biometricsEnrollDisagreeButton,
          biometricsEnrollDragHandle, biometricsEnrollFooter, biometricsEnrollFooterDivider,
          biometricsEnrollHeader, biometricsEnrollHeaderDivider, biometricsEnrollTitle,
          biometricsFeatureDescriptionContent, biometricsFeatureDescriptionTitle,
          enrollmentBottomSheet);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if avatar is
    // absent, the message ends with id/avatar, which points straight at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
