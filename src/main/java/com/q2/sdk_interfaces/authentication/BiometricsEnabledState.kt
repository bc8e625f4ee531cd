package com.q2.sdk_interfaces.authentication

/** The state of biometric login as an authentication module reports it. */
enum class BiometricsEnabledState {
    ON,
    OFF,
    N_A,
    DIFFERENT_USER_ENABLED,
    SYSTEM_ENROLLMENT_NEEDED
}
