package com.q2.app.core.online;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the automatic reloads of each page after load errors, so a page that keeps failing is
 * reloaded at most MAX_RELOADS times in a process.
 */
public class WebConnectionReloadCounter {

    public static final int MAX_RELOADS = 3;

    private static final WebConnectionReloadCounter INSTANCE = new WebConnectionReloadCounter();

    private final Map<String, Integer> reloads = new HashMap<>();

    public static WebConnectionReloadCounter getInstance() {
        return INSTANCE;
    }

    public synchronized boolean shouldReload(String url) {
        Integer count = reloads.get(url);
        return count == null || count < MAX_RELOADS;
    }

    public synchronized void logReload(String url) {
        Integer count = reloads.get(url);
        reloads.put(url, count == null ? 1 : count + 1);
    }
}
