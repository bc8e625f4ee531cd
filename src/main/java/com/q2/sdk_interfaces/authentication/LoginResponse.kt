package com.q2.sdk_interfaces.authentication

import android.os.Parcel
import android.os.Parcelable

/**
 * The result an authentication module hands to the host app (as a fragment result under
 * [AuthenticationModule.ResultKeys]). The host's AuthenticationController handles exactly these
 * four cases.
 */
sealed class LoginResponse : Parcelable {

    override fun describeContents(): Int = 0

    /** The answer of a native logon: the raw body, its status, the session token and cookies. */
    class LogonUserBodyResponse(
        val responseBody: String,
        val status: Int,
        val errorReturnCode: Int?,
        val q2Token: String,
        val setCookies: List<String>,
        val username: String
    ) : LoginResponse() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(responseBody)
            dest.writeInt(status)
            dest.writeValue(errorReturnCode)
            dest.writeString(q2Token)
            dest.writeStringList(setCookies)
            dest.writeString(username)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LogonUserBodyResponse> {
                override fun createFromParcel(source: Parcel) = LogonUserBodyResponse(
                    source.readString()!!,
                    source.readInt(),
                    source.readValue(Int::class.java.classLoader) as Int?,
                    source.readString()!!,
                    source.createStringArrayList()!!,
                    source.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<LogonUserBodyResponse>(size)
            }
        }
    }

    /** A session token obtained elsewhere; the host logs on with it. */
    class Q2TokenResponse(val token: String) : LoginResponse() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(token)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Q2TokenResponse> {
                override fun createFromParcel(source: Parcel) = Q2TokenResponse(source.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Q2TokenResponse>(size)
            }
        }
    }

    /** The module could not authenticate the user. */
    object LoginFailedResponse : LoginResponse() {
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginFailedResponse> {
            override fun createFromParcel(source: Parcel) = LoginFailedResponse
            override fun newArray(size: Int) = arrayOfNulls<LoginFailedResponse>(size)
        }
    }

    /** A session token from an external (OAuth) sign-in, with the identity provider's id token. */
    class OAuthTokenResponse(val q2Token: String, val idToken: String?) : LoginResponse() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(q2Token)
            dest.writeString(idToken)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OAuthTokenResponse> {
                override fun createFromParcel(source: Parcel) =
                    OAuthTokenResponse(source.readString()!!, source.readString())

                override fun newArray(size: Int) = arrayOfNulls<OAuthTokenResponse>(size)
            }
        }
    }
}
