package com.q2.app.core.models;

import com.google.gson.JsonElement;

/** A message of the page to the push extension: {"action": ..., "data": {...}}. */
public class PushExtensionItem {
    private String action;
    private JsonElement data;

    public String getAction() {
        return action;
    }

    /** The data as JSON text, or null when the message has none. */
    public String getData() {
        return data == null || data.isJsonNull() ? null : data.toString();
    }
}
