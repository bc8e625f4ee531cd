package com.q2.q2_ui_components.utils.login

/** Login related values shared by the login flows. */
class LoginHelper {
    /** The ways a user can sign in; stored as the last login method used. */
    enum class LOGINOPTIONS {
        LOGIN_EXTERNAL
    }
}
