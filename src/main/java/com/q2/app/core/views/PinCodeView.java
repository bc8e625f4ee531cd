package com.q2.app.core.views;

import com.q2.app.core.events.login.PINLockoutEvent;
import com.q2.app.core.events.login.ShowPinCodeKeyboardEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The bus handlers of the PIN entry, as EventBusIndex lists them.
 * The app does not have this part yet: nothing makes or registers this class, so the handlers have nothing to act on.
 */
public class PinCodeView {

    @Subscribe
    public void showKeyboard(ShowPinCodeKeyboardEvent event) {
    }

    @Subscribe
    public void onPinLockoutEvent(PINLockoutEvent event) {
    }
}
