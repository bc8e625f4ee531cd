package com.q2.app.core.managers.login.response

import analytics.AnalyticsEventBuilder
import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.utils.StorageKeys
import com.q2.app.q2_modules.SdkModuleStore
import com.q2.q2_ui_components.utils.SecureStorage
import com.q2.q2_ui_components.utils.login.LoginHelper
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

/**
 * Login response behaviour for external authentication. It reports outcomes to analytics and
 * Bugsnag and broadcasts LoginEvent results.
 */
class ExternalLoginResponseBehavior(private val mContext: Context) : LoginResponse(), LoginResponseBehavior {

  companion object {
    private const val TAG = "ExternalLoginResponse"
  }

  /**
   * Reports the failed login request to analytics.
   */
  override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
    AnalyticsEventBuilder().success(false)
    .method("externalAuth")
    .errorMessage(throwable.message)
    .send()
  }

  /**
   * For successful Login - Notify the lifecycle module of the successful
   * authentication and report it to analytics.
   *
   * Send LoginEvent.SUCCESS to let others know we got a successful login.
   */
  override fun onLoginSuccess(jsonBody: JSONObject, status: Int, errorReturnCode: Int, q2Token: String, cookies: String, userName: String) {
    val userId = getUserID(jsonBody)
    val metaData = HashMap<String, Any>()
    metaData["method"] = "externalAuth"
    putAppSettings(metaData, mContext)
      SdkModuleStore.lifeCycleModuleOnUserAuthSuccess()

    AnalyticsEventBuilder().method("externalAuth")
    .success(true)
    .userId(userId.toString())
    .put("deviceModel", Build.MODEL)
    .send()

    // Sticky, so subscribers that register after login still receive SUCCESS.
    ObserverBus.getInstance().postStickyToDefault(LoginEvent(LoginEvent.LoginAction.SUCCESS,
            jsonBody, status, errorReturnCode, q2Token, cookies, userName))
  }

  /**
   * Leaves a breadcrumb and reports the login as failed.
   */
  override fun reauthenticateCredentialsAfterPasswordChange(errorMessage: String) {
    val metadata = object : HashMap<String, Any>() {
      init {
        put("errorMessage", errorMessage)
      }
    }
    Bugsnag.leaveBreadcrumb("External reauthenticateCredentialsAfterPasswordChange",
      metadata,
      BreadcrumbType.STATE)
    // Not sticky, so only subscribers registered at this moment see FAILED.
    ObserverBus.getInstance().postToDefault(LoginEvent(LoginEvent.LoginAction.FAILED))
  }

  /**
   * Have a set last method in the shared preferences.
   */
  override fun setLastLoginMethodUsed() {
    // apply() writes to disk asynchronously, but the new value is readable from these preferences
    // immediately.
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)
    sharedPreferences.edit()
            .putString(StorageKeys.LOGIN_LAST_USED, LoginHelper.LOGINOPTIONS.LOGIN_EXTERNAL.toString())
            .apply()
  }

  /**
   * Save the username to secure storage.
   */
  override fun setLastUserName(username: String) {
    val secureStorage = SecureStorage(mContext)
    secureStorage.save(StorageKeys.LAST_USERNAME, username)
  }
}
