package com.q2.app.core.events.core;

/** Event of the app bus (see ObserverBus); its members come with its posters. */
public class FirstPageLoadedEvent {
}
