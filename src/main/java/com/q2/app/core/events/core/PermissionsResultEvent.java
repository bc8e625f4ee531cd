package com.q2.app.core.events.core;

/** The answer to a runtime permission request of MainActivity, by its request code. */
public class PermissionsResultEvent {
    private final int requestCode;

    public PermissionsResultEvent(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() { return requestCode; }
}
