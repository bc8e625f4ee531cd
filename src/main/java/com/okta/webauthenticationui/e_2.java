package com.okta.webauthenticationui;

import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.Continuation;

import okhttp3.HttpUrl;

import kotlin.jvm.functions.Function1;

public interface e_2 {
    /**
     * Methods taking a Continuation are Kotlin suspend functions seen from Java; each may return a
     * suspension marker.
     */
    Object b(j_2 exceptionFactory, Context context, Function1 jsCallback, Continuation continuation);

    boolean d(Context context, HttpUrl httpUrl);

    Object c(Continuation continuation);

    Object e(Continuation continuation);

    void a(Uri uri);
}
