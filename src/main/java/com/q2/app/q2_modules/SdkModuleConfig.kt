/*
 * Holds one SDK module's configuration and passes it between Android components through a Parcel.
 * It also reduces the configuration to an SdkModuleInfo, with a package name pulled from its
 * include or dependency string.
 */
package com.q2.app.q2_modules

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import kotlin.text.contains
import kotlin.text.replace
import kotlin.text.substringBefore

data class SdkModuleConfig(
    val name: String,
    val identifier: String,
    val classPath: String,
    val data: JsonObject,
    val enabled: Boolean = true,
    val include: String?,
    val dependencyPath: String?
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them. A null string becomes "null"
     * through toString, and data is reparsed from its JSON text.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        JsonParser().parse(parcel.readString().toString()).asJsonObject,
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString()
    )

    fun toModuleInfo(): SdkModuleInfo {
        // Takes the text before the first ':' and removes "@aar", so "mylib@aar:1.0" gives
        // "mylib". dependencyPath is used only if include is null or has no ':', and pkg stays
        // null if neither qualifies.
        val pkg = include
            ?.takeIf { it.contains(":") }
            ?.substringBefore(":")?.replace("@aar", "")
            ?: dependencyPath
                ?.takeIf { it.contains(":") }
                ?.substringBefore(":")?.replace("@aar", "")

        return SdkModuleInfo(
            name = name,
            identifier = identifier,
            classPath = classPath,
            pkg = pkg
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(identifier)
        parcel.writeString(classPath)
        parcel.writeString(data.toString())
        parcel.writeByte(if (enabled) 1 else 0)
        parcel.writeString(include)
        parcel.writeString(dependencyPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<SdkModuleConfig> {
        override fun createFromParcel(parcel: Parcel): SdkModuleConfig {
            return SdkModuleConfig(parcel)
        }

        override fun newArray(size: Int): Array<SdkModuleConfig?> {
            return arrayOfNulls(size)
        }
    }
}
