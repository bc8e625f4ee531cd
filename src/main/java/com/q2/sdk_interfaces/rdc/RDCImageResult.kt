/*
 * Parcelable outcome of an image capture: Success holds optional front and back files, and Error
 * holds an optional exception. Each subclass writes its fields as Serializable values, and its
 * CREATOR reads them back with matching casts. The write order and the read order must therefore
 * stay the same.
 */
package com.q2.sdk_interfaces.rdc

import android.os.Parcel
import android.os.Parcelable
import java.io.File

sealed class RDCImageResult: Parcelable {
    data class Success(val frontImage: File?, val backImage: File?) : RDCImageResult() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Front is written before back and createFromParcel reads in that same order, and a
            // null file round-trips as null.
            dest.writeSerializable(frontImage)
            dest.writeSerializable(backImage)
        }

        override fun describeContents(): Int {
            // Zero means the parcel carries no file descriptors; only the serialized file paths
            // are written.
            return 0
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Success> {
                override fun createFromParcel(parcel: Parcel): Success {
                    return Success(
                        parcel.readSerializable() as File?,
                        parcel.readSerializable() as File?
                    )
                }
                override fun newArray(size: Int): Array<Success?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
    data class Error(val exception: Exception?) : RDCImageResult() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This serializes the exception together with its cause chain, and writeSerializable
            // throws if any object reachable from it cannot be serialized.
            dest.writeSerializable(exception)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel): Error {
                    return Error(parcel.readSerializable() as Exception?)
                }

                override fun newArray(size: Int): Array<Error?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
