/*
 * Hands the app's AssetManager to ErrorsUtils.initialize as a suspending call that pre-login code
 * can await.
 */
package com.q2.app.modules.inboundsso.pre_login

import android.content.res.AssetManager
import com.q2.app.modules.authentication.morannon.utils.ErrorsUtils

suspend fun initializeErrorsUtils(assetManager: AssetManager): Unit {
    ErrorsUtils.initialize(assetManager)
}
