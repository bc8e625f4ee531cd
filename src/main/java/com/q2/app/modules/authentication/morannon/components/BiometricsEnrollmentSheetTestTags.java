/*
 * String tags for the biometrics enrollment sheet's header, footer, content, biometrics button and
 * not-now button. The biometrics button tag has the same value as the one in
 * BiometricsDynamicComponentTestTags, so a lookup by that tag alone can match either component.
 */
package com.q2.app.modules.authentication.morannon.components;

final class BiometricsEnrollmentSheetTestTags {
    public static final BiometricsEnrollmentSheetTestTags INSTANCE = new BiometricsEnrollmentSheetTestTags();

    public static final String SHEET_HEADER = "biometricsEnrollmentSheetHeader";
    public static final String BIOMETRICS_BUTTON = "biometricsButton";
    public static final String NOT_NOW_BUTTON = "notNowButton";
    public static final String SHEET_FOOTER = "biometricsEnrollmentSheetFooter";
    public static final String ENROLLMENT_CONTENT = "biometricsEnrollmentContent";

    private BiometricsEnrollmentSheetTestTags() {}
}
