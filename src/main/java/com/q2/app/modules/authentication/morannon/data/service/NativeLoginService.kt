/*
 * Sends a username and password to the login endpoint and turns the HTTP reply into a
 * LogonUserResult. loginUser builds a JSON body, runs the call synchronously on the IO dispatcher,
 * and hands the headers, body text and status code to handleResponse. handleResponse chooses
 * Success or Failure by status code. Any exception thrown along the way becomes Error instead.
 * Each outcome leaves a Bugsnag breadcrumb. Failure messages come from LoginErrorsService, keyed
 * by the errorReturnCode in the body. ServiceBuilder.setPastSessionCookies is called before each
 * request is built.
 */
package com.q2.app.modules.authentication.morannon.data.service

import com.bugsnag.android.BreadcrumbType
import com.google.gson.JsonObject
import com.q2.app.modules.authentication.morannon.data.service.models.LogonUserError
import com.q2.app.modules.authentication.morannon.data.service.models.LogonUserResult
import com.q2.app.modules.authentication.morannon.utils.MorannonTagger
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCalls
import com.q2.app.ws.models.LoginResponseEntity
import com.q2.app.ws.util.toLoginResponseEntity
import reporting.BugsnagReporter
import logging.Tagged
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Implementation of the LoginService interface which makes the login request to the server
 * and parses its responses into data models.
 */
class NativeLoginService(
    private val mobileWS: ServiceCalls,
    private val errorsService: LoginErrorsService,
    private val bugsnag: BugsnagReporter = BugsnagReporter,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : LoginService, Tagged by MorannonTagger("NativeLoginService") {

    /**
     * Produces, for example,
     * {"userId":"u","password":"p","versions":{"hardwareString":"android"},"device":"phone"}; the
     * credentials are added exactly as given.
     */
    private fun buildLoginRequestBody(username: String, password: String): JsonObject {
        val json = JsonObject()
        json.addProperty("userId", username)
        json.addProperty("password", password)
        json.add(
            "versions",
            JsonObject().apply {
                addProperty("hardwareString", "android")
            }
        )
        json.addProperty("device", "phone")
        return json
    }

    /**
     * Throws IllegalStateException when the q2Token header is missing; this runs inside
     * loginUser's try block, so that case reaches the caller as LogonUserResult.Error rather than
     * Success. Every Set-Cookie header value is kept.
     */
    private fun createSuccessResponse(
        headers: Headers,
        responseBody: String,
        statusCode: Int
    ): LogonUserResult.Success =
        LogonUserResult.Success(
            httpStatus = statusCode,
            q2Token = headers["q2Token"] ?: throw IllegalStateException("Response header returned null q2token"),
            responseBody = responseBody,
            errorReturnCode = getErrorReturnCode(responseBody),
            setCookies = headers.values("Set-Cookie")
        )

    private fun getErrorMessage(entity: LoginResponseEntity): String =
        errorsService.getHydraError(entity.errorReturnCode)

    /**
     * Reads errorReturnCode straight from the raw body with org.json, separately from the parsed
     * entity. If the body is not a JSON object or lacks the field, the exception is logged and 0
     * is returned, so building a Success never fails on this.
     */
    private fun getErrorReturnCode(responseBody: String): Int {
        return try {
            JSONObject(responseBody).getInt("errorReturnCode")
        } catch (error: Exception) {
            Logger.tag(logTag).error(error)
            BugsnagReporter.log(
                "NativeLoginModule - Failed to parse errorReturnCode"
            )
            0
        }
    }

    /**
     * Any 2xx code and 410 both become Success. 403 is split by body content. 402 and every other
     * code become MOBILEWS_GENERIC failures that carry the message for the body's errorReturnCode.
     */
    private fun handleResponse(
        headers: Headers,
        responseBody: String,
        statusCode: Int
    ): LogonUserResult {
        // The body is parsed before the status check so that every failure branch can read
        // errorReturnCode; the success branches do not use it.
        val loginResponse = responseBody.toLoginResponseEntity()
        // The map is mutable because the failure branches add ErrorCode and ErrorMessage to it
        // before leaving the breadcrumb.
        val breadCrumbInfo = mutableMapOf<String, Any>(
            "Status" to statusCode
        )

        Logger.debug("mobilews/loginUser: $breadCrumbInfo")
        return when (statusCode) {
            in 200..299 -> {
                bugsnag.leaveBreadcrumb(
                    "LogonUser Success",
                    breadCrumbInfo,
                    BreadcrumbType.STATE
                )
                createSuccessResponse(headers, responseBody, statusCode)
            }
            // 402 is breadcrumbed as invalid credentials, but it is reported with the same generic
            // error type as the fallback branch.
            402 -> {
                val errorMessage = getErrorMessage(loginResponse)
                with(breadCrumbInfo) {
                    put("ErrorCode", loginResponse.errorReturnCode)
                    put("ErrorMessage", errorMessage)
                }
                bugsnag.leaveBreadcrumb(
                    "LogonUser Failed: InvalidCredentials",
                    breadCrumbInfo,
                    BreadcrumbType.ERROR
                )
                LogonUserResult.Failure(
                    errorType = LogonUserError.MOBILEWS_GENERIC,
                    responseBody = responseBody,
                    errorMessage = errorMessage,
                    errorCode = loginResponse.errorReturnCode
                )
            }
            // Example: a 403 whose body contains <!DOCTYPE html> yields MOBILEWS_SECURITY_BLOCK,
            // while a 403 with a JSON body yields MOBILEWS_GENERIC; both carry the same message
            // and code.
            403 -> {
                val errorMessage = getErrorMessage(loginResponse)
                with(breadCrumbInfo) {
                    put("ErrorCode", loginResponse.errorReturnCode)
                    put("ErrorMessage", errorMessage)
                }
                bugsnag.leaveBreadcrumb(
                    "LogonUser Failed: Security",
                    breadCrumbInfo,
                    BreadcrumbType.ERROR
                )
                // An HTML page instead of JSON means the request was blocked by security
                if (responseBody.contains("<!DOCTYPE html>")) {
                    LogonUserResult.Failure(
                        errorType = LogonUserError.MOBILEWS_SECURITY_BLOCK,
                        responseBody = responseBody,
                        errorMessage = errorMessage,
                        errorCode = loginResponse.errorReturnCode
                    )
                } else {
                    LogonUserResult.Failure(
                        errorType = LogonUserError.MOBILEWS_GENERIC,
                        responseBody = responseBody,
                        errorMessage = errorMessage,
                        errorCode = loginResponse.errorReturnCode
                    )
                }
            }
            // 410 goes through createSuccessResponse, so the caller gets the token, body and
            // cookies, and a missing q2Token header still throws here.
            410 -> {
                bugsnag.leaveBreadcrumb(
                    "LogonUser: Success: UUX Password Reset Flow",
                    breadCrumbInfo,
                    BreadcrumbType.STATE
                )
                createSuccessResponse(headers, responseBody, statusCode)
            }
            else -> {
                val errorMessage = getErrorMessage(loginResponse)
                with(breadCrumbInfo) {
                    put("ErrorCode", loginResponse.errorReturnCode)
                    put("ErrorMessage", errorMessage)
                }
                bugsnag.leaveBreadcrumb(
                    "LoginUser Failed: Generic",
                    breadCrumbInfo,
                    BreadcrumbType.ERROR
                )
                LogonUserResult.Failure(
                    errorType = LogonUserError.MOBILEWS_GENERIC,
                    responseBody = responseBody,
                    errorMessage = errorMessage,
                    errorCode = loginResponse.errorReturnCode
                )
            }
        }
    }

    /**
     * Uses body() for 2xx responses and errorBody() otherwise, so handleResponse gets text for
     * error statuses too. A null body throws NullPointerException, which loginUser reports as
     * Error. string() consumes the stream, so each response is read only once.
     */
    private fun Response<ResponseBody>.responseBodyString(): String {
        return if (this.isSuccessful) this.body()!!.string() else this.errorBody()!!.string()
    }

    /**
     * The blocking call.execute() and all parsing run inside withContext(ioDispatcher), so the
     * caller's thread is not blocked.
     */
    override suspend fun loginUser(
        username: String,
        password: String
    ): LogonUserResult {
        return withContext(ioDispatcher) {
            ServiceBuilder.setPastSessionCookies()
            Logger.tag(logTag).debug("sending loginUser Request")
            val loginUserRequest = buildLoginRequestBody(username, password)
            val call = mobileWS.loginUser(loginUserRequest)
            // Any exception from executing the call, reading the body or building the Success is
            // caught here and returned as Error rather than thrown.
            return@withContext try {
                val response = call.execute()
                handleResponse(
                    headers = response.headers(),
                    responseBody = response.responseBodyString(),
                    statusCode = response.code()
                )
            } catch (error: Exception) {
                Logger.tag(logTag).error(error)

                // The breadcrumb records the request method, the URL and only the header names,
                // not their values, together with the exception text.
                bugsnag.leaveBreadcrumb(
                    "mobilews/logonUser failed",
                    mapOf(
                        "RequestMethod" to call.request().method,
                        "RequestUrl" to call.request().url.toString(),
                        "RequestHeaders" to call.request().headers.names(),
                        "Throwable" to error.toString(),
                        "ErrorMessage" to error.message.toString()
                    ),
                    BreadcrumbType.ERROR
                )
                LogonUserResult.Error(throwable = error)
            }
        }
    }
}
