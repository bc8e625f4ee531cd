package com.q2.app.core.mrdc;

import com.q2.app.core.events.mrdc.ProcessBackImage;
import com.q2.app.core.events.mrdc.ProcessFrontImage;
import com.q2.app.core.events.network.WebNavigationEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bus handlers of the check deposit availability check, as EventBusIndex lists them.
 * The app does not have this part yet: nothing makes or registers this class, so the handlers have nothing to act on.
 */
public class MrdcValidator {

    @Subscribe
    public void onEvent(WebNavigationEvent event) {
    }

    @Subscribe
    public void capturedFrontOfCheck(ProcessFrontImage event) {
    }

    @Subscribe
    public void capturedBackOfCheck(ProcessBackImage event) {
    }
}
