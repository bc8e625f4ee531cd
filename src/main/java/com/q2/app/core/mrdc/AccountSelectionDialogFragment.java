package com.q2.app.core.mrdc;

import com.q2.app.core.events.mrdc.AccountsLoadedEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bus handlers of the deposit account picker, as EventBusIndex lists them.
 * The app does not have this part yet: nothing makes or registers this class, so the handlers have nothing to act on.
 */
public class AccountSelectionDialogFragment {

    @Subscribe
    public void onAccountsLoaded(AccountsLoadedEvent event) {
    }
}
