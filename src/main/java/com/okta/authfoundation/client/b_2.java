package com.okta.authfoundation.client;

/**
 * Implementations define both methods; this interface sets no rule for a missing key.
 */
public interface b_2 {
    String get(String key);

    void a(String key, String value);
}
