package com.q2.app.ws.models;

/** The answer of the external login call: the session token. */
public class AuthenticateExternalUserResponseEntity {
    private String q2token;

    public String getQ2token() {
        return q2token;
    }
}
