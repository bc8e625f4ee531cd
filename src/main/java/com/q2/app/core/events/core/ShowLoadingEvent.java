package com.q2.app.core.events.core;

/** Shows (true) or hides (false) the loading view. */
public class ShowLoadingEvent {
    private final Boolean show;

    public ShowLoadingEvent(Boolean show) {
        this.show = show;
    }

    public Boolean getShow() { return show; }
}
