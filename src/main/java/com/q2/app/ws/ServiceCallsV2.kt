package com.q2.app.ws

import com.google.gson.JsonObject
import com.q2.app.ws.models.AuthenticateExternalUserRequestEntity
import com.q2.app.ws.models.AuthenticateExternalUserResponseEntity
import com.q2.app.ws.models.EmptyLoginUserEntity
import com.q2.app.ws.models.preLogonUser.PreLogonUserResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** Calls of the mobile web service (second version). */
interface ServiceCallsV2 {
    /** Logs on the user of the session token set with ServiceBuilder.setQ2Token. */
    @POST("logonUser")
    fun postEmptyLogonUser(@Body body: EmptyLoginUserEntity): Call<ResponseBody>

    /** Announces the user about to log in ({"userId": …}). */
    @POST("preLogonUser")
    suspend fun preLogonUser(@Body body: JsonObject): Response<ResponseBody>

    /** The pre-logon information, e.g. the system notification. */
    @POST("preLogonUser")
    suspend fun preLogonUser(): Response<PreLogonUserResponse>

    /** Exchanges an identity provider's access token for a session token ("ssoLogin"). */
    @POST("ssoLogin")
    suspend fun authenticateExternalUser(
        @Body request: AuthenticateExternalUserRequestEntity,
        @Header("Authorization") accessToken: String?
    ): Response<AuthenticateExternalUserResponseEntity>

    /** The institution's configuration (e.g. {"maintenance": {"SYSTEM_MAINTENANCE": false}}). */
    @GET("q2Config")
    fun getQ2Config(): Call<ResponseBody>

    /** The single-sign-on content of a vendor (e.g. the payments service) for the session's user. */
    @GET("ssoContent/{vendorId}")
    fun getSSOContent(@Path("vendorId") vendorId: Int): Call<ResponseBody>
}
