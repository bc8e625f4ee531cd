package com.okta.authfoundation.client;

public interface r_2 {
    /**
     * The interface fixes no unit or range for the returned long.
     */
    long a();
}
