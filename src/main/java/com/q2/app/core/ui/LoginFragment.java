package com.q2.app.core.ui;

import com.q2.app.core.events.core.ThemeRefreshEvent;
import com.q2.app.core.events.login.BiometricsAuthenticationErrorEvent;
import com.q2.app.core.events.login.FailedLoginResponseEvent;
import com.q2.app.core.events.login.LoginEvent;
import com.q2.app.core.events.login.PINValidatedEvent;
import com.q2.app.core.events.login.PinLoginFailureEvent;
import com.q2.app.core.events.login.ShowStandardLoginEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bus handlers of the login screen, as EventBusIndex lists them.
 * The app does not have this part yet: nothing makes or registers this class, so the handlers have nothing to act on.
 */
public class LoginFragment {

    @Subscribe
    public void handleThemeRefresh(ThemeRefreshEvent event) {
    }

    @Subscribe
    public void showStandardLogin(ShowStandardLoginEvent event) {
    }

    @Subscribe
    public void onPinLoginFailure(PinLoginFailureEvent event) {
    }

    @Subscribe
    public void onTouchLoginAfterPasswordChange(BiometricsAuthenticationErrorEvent event) {
    }

    @Subscribe
    public void onFailedLoginResponseEvent(FailedLoginResponseEvent event) {
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
    }

    @Subscribe
    public void onPINValidated(PINValidatedEvent event) {
    }
}
