package com.q2.app.core.utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's settings, read once from the asset conf/settings.json (server URLs, page name,
 * framework version, native features, error reporter, dynamic menu items).
 */
public class Settings {

    private static final String TAG = "Settings";
    public static final String SETTINGS_ASSET = "conf/settings.json";

    private static final Settings INSTANCE = new Settings();

    private JSONObject settings;

    public static Settings getInstance() {
        return INSTANCE;
    }

    /** All settings; an unreadable asset gives an empty object. */
    public synchronized JSONObject getAllSettings(Context context) {
        if (settings == null) {
            try (InputStream in = context.getApplicationContext().getAssets().open(SETTINGS_ASSET)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                settings = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                Log.e(TAG, "Unable to read " + SETTINGS_ASSET, e);
                return new JSONObject();
            }
        }
        return settings;
    }

    /** The setting as a string, or null when it is not set. */
    public String getSetting(Context context, String key) {
        JSONObject all = getAllSettings(context);
        return all.isNull(key) ? null : all.optString(key);
    }

    public boolean isHideOverBrowserUrlEnabled(Context context) {
        return getAllSettings(context).optBoolean("hideOverBrowserUrl", false);
    }

    /** The items of one group of "dynamicItems" (e.g. "footer"); none when the group is not set. */
    public DynamicItem[] getDynamicItems(Context context, String group) {
        JSONObject groups = getAllSettings(context).optJSONObject("dynamicItems");
        JSONArray items = groups == null ? null : groups.optJSONArray(group);
        if (items == null) {
            return new DynamicItem[0];
        }
        DynamicItem[] result = new DynamicItem[items.length()];
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            result[i] = new DynamicItem(item == null ? "" : item.optString("action"), item == null ? "" : item.optString("path"));
        }
        return result;
    }

    /** A menu or footer item of the settings: what it does (e.g. "main") and the page path it opens. */
    public static class DynamicItem {
        private final String action;
        private final String path;

        public DynamicItem(String action, String path) {
            this.action = action;
            this.path = path;
        }

        public String getAction() { return action; }
        public String getPath() { return path; }
    }
}
