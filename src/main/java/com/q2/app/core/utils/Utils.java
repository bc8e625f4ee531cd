package com.q2.app.core.utils;

import android.content.Context;

import com.q2.app.core.online.utils.UUXUrlManipulator;

import org.json.JSONObject;

/** Helpers for the online-banking page. */
public final class Utils {

    private Utils() {
    }

    /**
     * The start page of the online-banking site: targetURLBase + targetPageName of the settings,
     * with the mobile parameters that UUXUrlManipulator adds to a uux.aspx page.
     */
    public static String constructUrl(Context context) {
        JSONObject settings = Settings.getInstance().getAllSettings(context);
        String url = settings.optString("targetURLBase").trim() + settings.optString("targetPageName").trim();
        if (url.contains("uux.aspx")) {
            url = new UUXUrlManipulator(settings).addMobileParameters(url);
        }
        return url;
    }
}
