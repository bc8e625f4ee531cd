/*
 * Holds the string tags that identify pre-login screen elements. The class is package-private, so
 * only code in this package can refer to them.
 */
package com.q2.app.modules.inboundsso.pre_login;

final class PreLoginScreenTestTags {
  public static final String ADD_AN_ACCOUNT_BUTTON = "addAnAccountButton";
  public static final String BIOMETRICS_ENROLLMENT_SHEET = "biometricsEnrollmentSheet";
  public static final String COMPLIANCE_LOGO = "complianceLogo";
  public static final String COMPLIANCE_LOWER = "complianceLower";
  public static final String COMPLIANCE_UPPER = "complianceUpper";
  public static final String ENROLL_BUTTON = "enrollButton";
  public static final String FAQ_BUTTON = "faqButton";
  public static final String FOOTER_LINKS_CONTAINER = "footerLinksContainer";
  /**
   * The private constructor leaves INSTANCE as the only object of this class. The tags themselves
   * are static and need no instance.
   */
  public static final PreLoginScreenTestTags INSTANCE = new PreLoginScreenTestTags();
  public static final String LOADING = "loading";
  public static final String LOGIN_BUTTON = "loginButton";
  public static final String LOGIN_CONTAINER = "loginContainer";
  public static final String LOGIN_IMAGE_BACKGROUND = "loginImageBackground";
  public static final String MESSAGE = "message";
  public static final String SYSTEM_NOTIFICATION = "systemNotification";
  /**
   * The user selector input and its sheet, header and footer each get their own tag, so each part
   * can be found separately.
   */
  public static final String USER_SELECTOR_INPUT = "userSelectorInput";
  public static final String USER_SELECTOR_SHEET = "userSelectorSheet";
  public static final String USER_SELECTOR_SHEET_FOOTER = "userSelectorSheetFooter";
  public static final String USER_SELECTOR_SHEET_HEADER = "userSelectorSheetHeader";

  private PreLoginScreenTestTags() {
  }
}
