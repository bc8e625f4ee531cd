package com.q2.app.core.managers;

import com.q2.app.core.events.nav.CloseSubViewEvent;
import com.q2.app.core.events.nav.ShowSubViewEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bus handlers of the native sub-view navigation, as EventBusIndex lists them.
 * The app does not have this part yet: nothing makes or registers this class, so the handlers have nothing to act on.
 */
public class NavigationManager {

    @Subscribe
    public void showSubView(ShowSubViewEvent event) {
    }

    @Subscribe
    public void closeSubView(CloseSubViewEvent event) {
    }
}
