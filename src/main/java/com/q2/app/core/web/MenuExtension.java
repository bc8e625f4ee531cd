package com.q2.app.core.web;

import com.q2.app.core.events.core.DrawerEvent;
import com.q2.app.core.events.nav.CloseSubViewEvent;
import com.q2.app.core.events.nav.ShowSubViewEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bus handlers of the page extension for the native menu, as EventBusIndex lists them.
 * The app does not have this part yet: nothing makes or registers this class, so the handlers have nothing to act on.
 */
public class MenuExtension {

    @Subscribe
    public void onEvent(DrawerEvent event) {
    }

    @Subscribe
    public void onShowSubViewEvent(ShowSubViewEvent event) {
    }

    @Subscribe
    public void onCloseSubViewEvent(CloseSubViewEvent event) {
    }
}
