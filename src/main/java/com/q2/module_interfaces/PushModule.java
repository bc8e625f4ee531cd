package com.q2.module_interfaces;

/**
 * A push-notification module: the device's messaging token and its enrollment with the bank's
 * push service (nickname and which alerts it gets). MobModuleStore hands it out for type "push".
 */
public interface PushModule {

    String getFCMToken();

    String getDeviceNickname();

    String getPushDeviceID();

    boolean getPushEnabledForAccountAlerts();

    boolean getPushEnabledForSecAlerts();

    boolean getPushEnabledForSAC();

    boolean pushIsEnabled();

    void enroll(String nickname, Boolean useForAccountAlerts, Boolean useForSecurityAlerts, Boolean useForSacAlerts, PushEnrollmentListener listener);

    void unenroll(UnenrollListener listener);

    void update(String nickname, Boolean useForAccountAlerts, Boolean useForSecurityAlerts, Boolean useForSacAlerts);

    /** Sends the device's current enrollment to the push service again. */
    void syncPush();

    interface PushEnrollmentListener {
        void onPushInit(int status, String fcmToken, String deviceNickname, String pushDeviceSystemString, String message);
    }

    interface UnenrollListener {
        void onPushUnenrolled(boolean success, String message);
    }
}
