package com.q2.app.core.web;

import com.q2.app.core.events.login.BiometricsAuthenticationErrorEvent;
import com.q2.app.core.events.login.BiometricsAuthenticationSuccessEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bus handlers of the page extension for biometric sign-in, as EventBusIndex lists them.
 * The app does not have this part yet: nothing makes or registers this class, so the handlers have nothing to act on.
 */
public class KeychainExtension {

    @Subscribe
    public void onTouchAuthenticationSuccess(BiometricsAuthenticationSuccessEvent event) {
    }

    @Subscribe
    public void onTouchAuthenticationFailure(BiometricsAuthenticationErrorEvent event) {
    }
}
