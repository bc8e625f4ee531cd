/*
 * Carries one captured check side between screens as a Parcelable. It writes the file, the side
 * and the confirmed flag in that order.
 */
package com.q2.q2_mrdc_camera.models

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * A captured side of the check (checkSide 0 = front, 1 = back) and whether the user confirmed it on
 * the confirmation screen.
 */
class CapturedCheckImage(val imageBytesFile: File, val checkSide: Int) : Parcelable {
    var userConfirmed: Boolean = false

    val isUserConfirmed: Boolean
        get() = userConfirmed

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(imageBytesFile)
        dest.writeInt(checkSide)
        // The flag is stored as 1 or 0 because Parcel is read back here as an int.
        dest.writeInt(if (userConfirmed) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CapturedCheckImage> {
            // This reads in the same order as writeToParcel. userConfirmed is set after
            // construction, and any value other than 1 gives false.
            override fun createFromParcel(parcel: Parcel): CapturedCheckImage =
                CapturedCheckImage(parcel.readSerializable() as File, parcel.readInt()).apply {
                    userConfirmed = parcel.readInt() == 1
                }

            override fun newArray(size: Int): Array<CapturedCheckImage?> = arrayOfNulls(size)
        }
    }
}
