package com.q2.app.core.mrdc;

import com.q2.app.core.events.core.BackButtonPressedEvent;
import com.q2.app.core.events.core.ThemeRefreshEvent;
import com.q2.app.core.events.mrdc.ProceedWithDepositEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bus handlers of the check deposit result screen, as EventBusIndex lists them.
 * The app does not have this part yet: nothing makes or registers this class, so the handlers have nothing to act on.
 */
public class DepositResultsFragment {

    @Subscribe
    public void proceedWithErrorsFinished(ProceedWithDepositEvent event) {
    }

    @Subscribe
    public void handleThemeRefresh(ThemeRefreshEvent event) {
    }

    @Subscribe
    public void OnBackButtonPressedEvent(BackButtonPressedEvent event) {
    }
}
