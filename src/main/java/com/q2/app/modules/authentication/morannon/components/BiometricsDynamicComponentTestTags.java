/*
 * String tags for the biometrics button and enrollment checkbox; the private constructor leaves
 * INSTANCE as the only instance.
 */
package com.q2.app.modules.authentication.morannon.components;

final class BiometricsDynamicComponentTestTags {
    public static final BiometricsDynamicComponentTestTags INSTANCE = new BiometricsDynamicComponentTestTags();

    public static final String BIOMETRICS_BUTTON = "biometricsButton";
    public static final String BIOMETRICS_ENROLLMENT_CHECKBOX = "biometricsEnrollmentCheckbox";

    private BiometricsDynamicComponentTestTags() {}
}
