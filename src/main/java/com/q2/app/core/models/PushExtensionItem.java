package com.q2.app.core.models;

import java.util.Map;

/** A message of the page to the push extension: {"action": ..., "data": {...}}. */
public class PushExtensionItem {
    private String action;
    private Map<String, Object> data;

    public String getAction() {
        return action;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
