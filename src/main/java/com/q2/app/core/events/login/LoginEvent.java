/*
 * Carries one login step on the app bus: a required action plus, when built with the full
 * constructor, the logon JSON, HTTP status, error return code, token, joined cookies and user
 * name.
 */
package com.q2.app.core.events.login;

import org.json.JSONObject;

/** Login state broadcast: LOGGING_IN, then SUCCESS (sticky, with the logon answer) or FAILED. */
public class LoginEvent {

    public enum LoginAction { LOGGING_IN, SUCCESS, FAILED }

    private final LoginAction action;
    private JSONObject response;
    private int status;
    private int errorReturnCode;
    private String q2Token;
    private String cookies;
    private String userName;
    /**
     * Starts true under either constructor; setShowLoading is the only setter, and no other field
     * changes after construction.
     */
    private boolean showLoading = true;

    /**
     * Leaves the answer fields unset: response, token, cookies and user name stay null and both
     * codes stay 0.
     */
    public LoginEvent(LoginAction action) {
        this.action = action;
    }

    public LoginEvent(LoginAction action, JSONObject response, int status, int errorReturnCode,
                      String q2Token, String cookies, String userName) {
        this.action = action;
        this.response = response;
        this.status = status;
        this.errorReturnCode = errorReturnCode;
        this.q2Token = q2Token;
        this.cookies = cookies;
        this.userName = userName;
    }

    public LoginAction getAction() { return action; }
    public JSONObject getResponse() { return response; }
    public int getStatus() { return status; }
    public int getErrorReturnCode() { return errorReturnCode; }
    public String getQ2Token() { return q2Token; }
    public String getCookies() { return cookies; }
    public String getUserName() { return userName; }
    public boolean getShowLoading() { return showLoading; }
    public void setShowLoading(boolean showLoading) { this.showLoading = showLoading; }
}
