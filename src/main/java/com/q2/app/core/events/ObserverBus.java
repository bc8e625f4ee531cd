package com.q2.app.core.events;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: a thin wrapper over EventBus.getDefault(), which CoreApplication sets up.
 */
public class ObserverBus {

    private static final ObserverBus INSTANCE = new ObserverBus();

    public static ObserverBus getInstance() {
        return INSTANCE;
    }

    private EventBus bus() {
        return EventBus.getDefault();
    }

    /** Registers once; a second call for the same subscriber is ignored. */
    public void registerToDefault(Object subscriber) {
        if (!bus().isRegistered(subscriber)) {
            bus().register(subscriber);
        }
    }

    public void unregisterFromDefault(Object subscriber) {
        if (bus().isRegistered(subscriber)) {
            bus().unregister(subscriber);
        }
    }

    public void postToDefault(Object event) {
        bus().post(event);
    }

    public void postStickyToDefault(Object event) {
        bus().postSticky(event);
    }
}
