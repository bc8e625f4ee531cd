package com.q2.app.core.mrdc;

import com.q2.app.core.events.core.ClearFocusEvent;
import com.q2.app.core.events.core.ThemeRefreshEvent;
import com.q2.app.core.events.mrdc.AccountSelectedEvent;
import com.q2.app.core.events.mrdc.ImageProcessingResultEvent;
import com.q2.app.core.events.mrdc.RDCCheckImagesReceivedEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bus handlers of the check deposit screen, as EventBusIndex lists them.
 * The app does not have this part yet: nothing makes or registers this class, so the handlers have nothing to act on.
 */
public class DepositFragment {

    @Subscribe
    public void handleThemeRefresh(ThemeRefreshEvent event) {
    }

    @Subscribe
    public void onClearFocusEvent(ClearFocusEvent event) {
    }

    @Subscribe
    public void handleSubmission(ImageProcessingResultEvent event) {
    }

    @Subscribe
    public void onAccountSelected(AccountSelectedEvent event) {
    }

    @Subscribe
    public void onRDCCheckImagesReceivedEvent(RDCCheckImagesReceivedEvent event) {
    }
}
