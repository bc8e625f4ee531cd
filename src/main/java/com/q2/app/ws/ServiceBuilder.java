package com.q2.app.ws;

import android.content.Context;
import android.webkit.CookieManager;

import com.q2.app.core.utils.Settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the bank's mobile web service: Retrofit over one OkHttp client that sends the
 * session token (header "q2token") and the session cookies with every call.
 */
public final class ServiceBuilder {
    static final String Q2TOKEN_HEADER = "q2token";
    /** The setting with the mobile web service's URL. */
    public static final String ENDPOINT_SETTING = "mobileWebServiceUrl";

    private static String webserviceEndpoint;
    private static Retrofit mainService;
    private static volatile String q2Token;
    private static final SessionCookies cookies = new SessionCookies();
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .cookieJar(cookies)
            .addInterceptor(chain -> {
                Request request = chain.request();
                String token = q2Token;
                if (token != null) {
                    request = request.newBuilder().header(Q2TOKEN_HEADER, token).build();
                }
                return chain.proceed(request);
            })
            .build();

    private ServiceBuilder() {
    }

    /** Points the client at the mobile web service of the settings, unless it points somewhere already. */
    public static synchronized void initialize(Context context) {
        if (webserviceEndpoint == null) {
            setWebserviceEndpoint(Settings.getInstance().getSetting(context, ENDPOINT_SETTING));
        }
    }

    /** Points the client at the mobile web service (a URL ending in "/"); drops the old session. */
    public static synchronized void setWebserviceEndpoint(String endpoint) {
        webserviceEndpoint = endpoint.endsWith("/") ? endpoint : endpoint + "/";
        mainService = null;
        q2Token = null;
        cookies.clear();
    }

    /** The mobile web service's URL, also the URL the session cookies belong to. */
    public static synchronized String getWebserviceEndpoint() {
        if (webserviceEndpoint == null) {
            throw new IllegalStateException("The mobile web service endpoint is not set");
        }
        return webserviceEndpoint;
    }

    public static synchronized Retrofit getMainService() {
        if (mainService == null) {
            mainService = new Retrofit.Builder()
                    .baseUrl(getWebserviceEndpoint())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return mainService;
    }

    /** The session token sent with every later call. */
    public static void setQ2Token(String token) {
        q2Token = token;
    }

    /** Keeps a cookie of a Set-Cookie header for the later calls. */
    public static void setCookie(String setCookieHeader) {
        Cookie cookie = Cookie.parse(HttpUrl.get(getWebserviceEndpoint()), setCookieHeader);
        if (cookie != null) {
            cookies.add(cookie);
        }
    }

    /** Sends the cookies the web view kept from earlier sessions with the next calls. */
    public static void setPastSessionCookies() {
        HttpUrl url = HttpUrl.get(getWebserviceEndpoint());
        String stored = CookieManager.getInstance().getCookie(url.toString());
        if (stored == null) {
            return;
        }
        for (String pair : stored.split(";")) {
            int equals = pair.indexOf('=');
            if (equals <= 0) {
                continue;
            }
            cookies.add(new Cookie.Builder()
                    .name(pair.substring(0, equals).trim())
                    .value(pair.substring(equals + 1).trim())
                    .hostOnlyDomain(url.host())
                    .path("/")
                    .build());
        }
    }

    /** The session's cookies, one per name; only those set through ServiceBuilder are sent. */
    private static final class SessionCookies implements CookieJar {
        private final Map<String, Cookie> byName = new LinkedHashMap<>();

        synchronized void add(Cookie cookie) {
            byName.put(cookie.name(), cookie);
        }

        synchronized void clear() {
            byName.clear();
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> list) {
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Iterator<Cookie> it = byName.values().iterator(); it.hasNext(); ) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() < now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
            return matching;
        }
    }
}
