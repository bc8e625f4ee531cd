/*
 * Concatenates every .js asset under PLUGINS_FOLDER into one in-memory stream, so the page gets
 * all plugin scripts as a single resource. Files that do not end in .js are skipped.
 */
package com.q2.app.core.utils;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's JavaScript for the online-banking page: every script under the assets' android-plugins
 * folder, in name order, as one stream (what the page gets for any android-plugins path).
 */
public class JavascriptFileLoader {

    public static final String PLUGINS_FOLDER = "android-plugins";
    private static final String TAG = "JavascriptFileLoader";

    private final AssetManager assetManager;

    public JavascriptFileLoader(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public InputStream getInputStreamForJavascriptAssets() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            String[] names = assetManager.list(PLUGINS_FOLDER);
            if (names != null) {
                // Sorting fixes the order, so a.js always runs before b.js whatever order
                // AssetManager lists them in.
                java.util.Arrays.sort(names);
                byte[] buffer = new byte[4096];
                for (String name : names) {
                    if (!name.endsWith(".js")) {
                        continue;
                    }
                    try (InputStream in = assetManager.open(PLUGINS_FOLDER + "/" + name)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // The newline keeps a script with no trailing newline from running into the
                    // next one.
                    out.write('\n');
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "Unable to read " + PLUGINS_FOLDER, e);
        }
        // After an IOException this holds only what was read before it; with no scripts the stream
        // is empty.
        return new ByteArrayInputStream(out.toByteArray());
    }
}
