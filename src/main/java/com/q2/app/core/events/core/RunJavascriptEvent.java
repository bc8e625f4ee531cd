package com.q2.app.core.events.core;

/** Asks the web view on top (see WebFragment) to run a script in its page. */
public class RunJavascriptEvent {
    private final String javascript;

    public RunJavascriptEvent(String javascript) {
        this.javascript = javascript;
    }

    public String getJavascript() { return javascript; }
}
