package com.q2.app.ws

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Calls of the mobile web service (first version). */
interface ServiceCalls {
    /** Logs a user in with user name and password; the session token comes back in header "q2Token". */
    @POST("loginUser")
    fun loginUser(@Body body: JsonObject): Call<ResponseBody>
}
