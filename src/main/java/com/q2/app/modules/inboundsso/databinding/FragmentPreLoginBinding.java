/*
 * Binds the pre-login layout, the screen with the login, enroll, biometrics and FAQ buttons and
 * two notification cards, to typed fields for direct access. inflate builds the layout and passes
 * its root to bind. bind resolves twenty required children by id and constructs the binding only
 * when all of them exist. The root is a ScrollView kept as rootView and returned by getRoot, and
 * it is not exposed as a separate public field. A layout missing any of those ids makes bind
 * throw.
 */
package com.q2.app.modules.inboundsso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.q2.app.modules.inboundsso.R;

public final class FragmentPreLoginBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button biometricsButton;

  /**
   * Although named as a button, this is a CheckBox, so callers read its checked state rather than
   * only handling clicks.
   */
  @NonNull
  public final CheckBox enableBiometricsButton;

  @NonNull
  public final Button enrollButton;

  @NonNull
  public final LinearLayout errorBackground;

  @NonNull
  public final CardView errorNotification;

  @NonNull
  public final ImageView errorNotificationIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button faqButton;

  @NonNull
  public final TextView introText;

  @NonNull
  public final LinearLayout layoutLoginControls;

  /**
   * A material CircularProgressIndicator, so the layout must declare that exact type under
   * loadingIndicator.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final ConstraintLayout loginBackground;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginContent;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CardView systemNotification;

  @NonNull
  public final LinearLayout systemNotificationBackground;

  @NonNull
  public final ImageButton systemNotificationCloseBtn;

  @NonNull
  public final ImageView systemNotificationIcon;

  @NonNull
  public final TextView systemNotificationText;

  /**
   * Private, so bind is the only way to create a binding, and it runs only once all twenty lookups
   * have succeeded.
   */
  private FragmentPreLoginBinding(@NonNull ScrollView rootView, @NonNull Button biometricsButton,
      @NonNull CheckBox enableBiometricsButton, @NonNull Button enrollButton,
      @NonNull LinearLayout errorBackground, @NonNull CardView errorNotification,
      @NonNull ImageView errorNotificationIcon, @NonNull TextView errorText,
      @NonNull Button faqButton, @NonNull TextView introText,
      @NonNull LinearLayout layoutLoginControls,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull ConstraintLayout loginBackground, @NonNull Button loginButton,
      @NonNull LinearLayout loginContent, @NonNull ImageView logo,
      @NonNull CardView systemNotification, @NonNull LinearLayout systemNotificationBackground,
      @NonNull ImageButton systemNotificationCloseBtn, @NonNull ImageView systemNotificationIcon,
      @NonNull TextView systemNotificationText) {
    this.rootView = rootView;
    this.biometricsButton = biometricsButton;
    this.enableBiometricsButton = enableBiometricsButton;
    this.enrollButton = enrollButton;
    this.errorBackground = errorBackground;
    this.errorNotification = errorNotification;
    this.errorNotificationIcon = errorNotificationIcon;
    this.errorText = errorText;
    this.faqButton = faqButton;
    this.introText = introText;
    this.layoutLoginControls = layoutLoginControls;
    this.loadingIndicator = loadingIndicator;
    this.loginBackground = loginBackground;
    this.loginButton = loginButton;
    this.loginContent = loginContent;
    this.logo = logo;
    this.systemNotification = systemNotification;
    this.systemNotificationBackground = systemNotificationBackground;
    this.systemNotificationCloseBtn = systemNotificationCloseBtn;
    this.systemNotificationIcon = systemNotificationIcon;
    this.systemNotificationText = systemNotificationText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params. When
    // attachToParent is true, addView attaches the root explicitly, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pre_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block leaves id at the first lookup that failed. The only
    // normal exit is the return inside, so reaching the code after the block means a view was
    // missing.
    missingId: {
      id = R.id.biometrics_button;
      Button biometricsButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricsButton == null) {
        break missingId;
      }

      id = R.id.enable_biometrics_button;
      CheckBox enableBiometricsButton = ViewBindings.findChildViewById(rootView, id);
      if (enableBiometricsButton == null) {
        break missingId;
      }

      id = R.id.enroll_button;
      Button enrollButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollButton == null) {
        break missingId;
      }

      // The resource ids mix two naming styles, so each lookup must use the exact name declared in
      // the layout rather than one derived from the field name.
      id = R.id.errorBackground;
      LinearLayout errorBackground = ViewBindings.findChildViewById(rootView, id);
      if (errorBackground == null) {
        break missingId;
      }

      id = R.id.errorNotification;
      CardView errorNotification = ViewBindings.findChildViewById(rootView, id);
      if (errorNotification == null) {
        break missingId;
      }

      id = R.id.errorNotificationIcon;
      ImageView errorNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorNotificationIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.faq_button;
      Button faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.layoutLoginControls;
      LinearLayout layoutLoginControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginControls == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.login_background;
      ConstraintLayout loginBackground = ViewBindings.findChildViewById(rootView, id);
      if (loginBackground == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_content;
      LinearLayout loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The system notification views mirror the error notification group above: a card, a
      // background, an icon and text, plus a close button that only this group has.
      id = R.id.systemNotification;
      CardView systemNotification = ViewBindings.findChildViewById(rootView, id);
      if (systemNotification == null) {
        break missingId;
      }

      id = R.id.systemNotificationBackground;
      LinearLayout systemNotificationBackground = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationBackground == null) {
        break missingId;
      }

      id = R.id.systemNotificationCloseBtn;
      ImageButton systemNotificationCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationCloseBtn == null) {
        break missingId;
      }

      id = R.id.systemNotificationIcon;
      ImageView systemNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationIcon == null) {
        break missingId;
      }

      id = R.id.systemNotificationText;
      TextView systemNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView, and any other root type fails with
      // ClassCastException.
      return new FragmentPreLoginBinding((ScrollView) rootView, biometricsButton,
          enableBiometricsButton, enrollButton, errorBackground, errorNotification,
          errorNotificationIcon, errorText, faqButton, introText, layoutLoginControls,
          loadingIndicator, loginBackground, loginButton, loginContent, logo, systemNotification,
          systemNotificationBackground, systemNotificationCloseBtn, systemNotificationIcon,
          systemNotificationText);
    }
    // getResourceName converts the numeric id into its full resource name. For example, if logo is
    // missing, the exception message ends with id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
