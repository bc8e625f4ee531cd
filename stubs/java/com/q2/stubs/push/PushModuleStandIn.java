package com.q2.stubs.push;

import com.q2.module_interfaces.PushModule;
import com.q2.sdk_interfaces.SdkUtils;

import java.util.UUID;

/**
 * Stand-in for the push module (Firebase messaging on the device and the bank's push service),
 * neither of which can be had here. It holds one device's enrollment in memory: a messaging token
 * made once per process, a push device ID given on enrollment, the nickname and the alert choices.
 * Enrolled through the settings' module list ("modules", type "push"); MobModuleStore makes it
 * through getInstance(SdkUtils), as its constructor is private.
 */
public final class PushModuleStandIn implements PushModule {

    private static PushModuleStandIn instance;

    private final String fcmToken = UUID.randomUUID().toString();
    private String pushDeviceId = "";
    private String nickname = "";
    private boolean accountAlerts;
    private boolean securityAlerts;
    private boolean sacAlerts;
    private boolean enrolled;

    private PushModuleStandIn() {
    }

    public static synchronized PushModuleStandIn getInstance(SdkUtils sdkUtils) {
        if (instance == null) {
            instance = new PushModuleStandIn();
        }
        return instance;
    }

    @Override public synchronized String getFCMToken() { return fcmToken; }
    @Override public synchronized String getDeviceNickname() { return nickname; }
    @Override public synchronized String getPushDeviceID() { return pushDeviceId; }
    @Override public synchronized boolean getPushEnabledForAccountAlerts() { return accountAlerts; }
    @Override public synchronized boolean getPushEnabledForSecAlerts() { return securityAlerts; }
    @Override public synchronized boolean getPushEnabledForSAC() { return sacAlerts; }
    @Override public synchronized boolean pushIsEnabled() { return enrolled; }

    @Override
    public void enroll(String nickname, Boolean useForAccountAlerts, Boolean useForSecurityAlerts, Boolean useForSacAlerts, PushEnrollmentListener listener) {
        synchronized (this) {
            if (pushDeviceId.isEmpty()) {
                pushDeviceId = UUID.randomUUID().toString();
            }
            apply(nickname, useForAccountAlerts, useForSecurityAlerts, useForSacAlerts);
            enrolled = true;
        }
        listener.onPushInit(0, fcmToken, getDeviceNickname(), getPushDeviceID(), "Enrolled");
    }

    @Override
    public void unenroll(UnenrollListener listener) {
        boolean wasEnrolled;
        synchronized (this) {
            wasEnrolled = enrolled;
            enrolled = false;
            pushDeviceId = "";
            apply("", false, false, false);
        }
        listener.onPushUnenrolled(wasEnrolled, wasEnrolled ? "" : "This device is not enrolled");
    }

    @Override
    public synchronized void update(String nickname, Boolean useForAccountAlerts, Boolean useForSecurityAlerts, Boolean useForSacAlerts) {
        if (enrolled) {
            apply(nickname, useForAccountAlerts, useForSecurityAlerts, useForSacAlerts);
        }
    }

    /** Nothing is kept anywhere else, so the enrollment held here is already the service's. */
    @Override
    public void syncPush() {
    }

    private void apply(String nickname, Boolean account, Boolean security, Boolean sac) {
        this.nickname = nickname == null ? "" : nickname;
        accountAlerts = Boolean.TRUE.equals(account);
        securityAlerts = Boolean.TRUE.equals(security);
        sacAlerts = Boolean.TRUE.equals(sac);
    }
}
