/*
 * Loads three fixed login error strings from Android resources and maps a numeric server error
 * code to its message through Errors.getByCode.
 */
package com.q2.app.modules.authentication.morannon.data.service

import android.content.Context
import com.q2.morannon.R
import com.q2.q2_ui_components.utils.Errors

class LoginErrorsService(context: Context) {

    /**
     * Each message is resolved once in the constructor, so the Context is not kept after
     * construction.
     */
    val genericErrorMessage: String =
        context.getString(R.string._t_mob_android_login_generic_error)

    val securityBlockedMessage: String =
        context.getString(R.string._t_mob_android_easysol_login_blocked)

    val biometricsResetMessage: String =
        context.getString(R.string._t_mob_authentication_login_error_biometrics_reset)

    fun getHydraError(errorCode: Int): String = Errors.getByCode(errorCode)
}
