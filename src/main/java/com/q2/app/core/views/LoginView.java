package com.q2.app.core.views;

import com.q2.app.core.events.login.RememberUserEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bus handlers of the user name and password form, as EventBusIndex lists them.
 * The app does not have this part yet: nothing makes or registers this class, so the handlers have nothing to act on.
 */
public class LoginView {

    @Subscribe
    public void onRememberUserEvent(RememberUserEvent event) {
    }
}
