package com.q2.app.core.ui.login;

import com.q2.app.core.events.core.ThemeRefreshEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bus handlers of the biometrics configuration screen, as EventBusIndex lists them.
 * The app does not have this part yet: nothing makes or registers this class, so the handlers have nothing to act on.
 */
public class BiometricsConfigurationFragment {

    @Subscribe
    public void handleThemeRefresh(ThemeRefreshEvent event) {
    }
}
