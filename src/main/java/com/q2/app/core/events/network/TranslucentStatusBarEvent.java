/*
 * Carries two fixed flags to its subscribers: whether the status bar is to be translucent, and
 * whether the request concerns the landing page.
 */
package com.q2.app.core.events.network;

/** Asks the screen to switch the status bar's translucency. */
public class TranslucentStatusBarEvent {
    private final boolean translucent;
    private final boolean landingPage;

    public TranslucentStatusBarEvent(boolean translucent, boolean landingPage) {
        this.translucent = translucent;
        this.landingPage = landingPage;
    }

    public boolean isTranslucent() { return translucent; }
    public boolean isLandingPage() { return landingPage; }
}
