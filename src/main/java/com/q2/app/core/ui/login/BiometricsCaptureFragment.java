package com.q2.app.core.ui.login;

import com.q2.app.core.events.core.ThemeRefreshEvent;
import com.q2.app.core.events.login.BiometricsAuthenticationErrorEvent;
import com.q2.app.core.events.login.BiometricsAuthenticationSuccessEvent;
import com.q2.app.core.events.login.FailedLoginResponseEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bus handlers of the biometric sign-in screen, as EventBusIndex lists them.
 * The app does not have this part yet: nothing makes or registers this class, so the handlers have nothing to act on.
 */
public class BiometricsCaptureFragment {

    @Subscribe
    public void errorOnAuthentication(BiometricsAuthenticationErrorEvent event) {
    }

    @Subscribe
    public void onFailedLoginResponse(FailedLoginResponseEvent event) {
    }

    @Subscribe
    public void onAuthenticationSuccess(BiometricsAuthenticationSuccessEvent event) {
    }

    @Subscribe
    public void handleThemeRefresh(ThemeRefreshEvent event) {
    }
}
