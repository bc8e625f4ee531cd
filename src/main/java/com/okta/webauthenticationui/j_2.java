package com.okta.webauthenticationui;

import android.content.Context;

import okhttp3.HttpUrl;

public interface j_2 {
    /**
     * The exception is returned, not thrown, so the caller decides whether to throw it.
     */
    Exception a(Context context, HttpUrl httpUrl);
}
