package com.q2.app.core.events.mrdc;

/** The check camera returned its images (the legacy camera module's result). */
public class RDCCheckImagesReceivedEvent {
    private final Object result;

    public RDCCheckImagesReceivedEvent(Object result) {
        this.result = result;
    }

    public Object getResult() { return result; }
}
