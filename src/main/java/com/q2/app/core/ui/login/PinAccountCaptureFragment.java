package com.q2.app.core.ui.login;

import com.q2.app.core.events.core.ThemeRefreshEvent;
import com.q2.app.core.events.login.FailedLoginResponseEvent;
import com.q2.app.core.events.login.PinAccountAuthenticationErrorEvent;
import com.q2.app.core.events.login.PinAccountAuthenticationSuccessEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bus handlers of the PIN account capture screen, as EventBusIndex lists them.
 * The app does not have this part yet: nothing makes or registers this class, so the handlers have nothing to act on.
 */
public class PinAccountCaptureFragment {

    @Subscribe
    public void errorOnAuthentication(PinAccountAuthenticationErrorEvent event) {
    }

    @Subscribe
    public void authenticationSuccess(PinAccountAuthenticationSuccessEvent event) {
    }

    @Subscribe
    public void onFailedLoginResponse(FailedLoginResponseEvent event) {
    }

    @Subscribe
    public void handleThemeRefresh(ThemeRefreshEvent event) {
    }
}
