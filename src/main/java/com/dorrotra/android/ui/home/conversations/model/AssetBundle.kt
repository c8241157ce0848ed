/*
 * Carries an outgoing file's key, type, path, size and name between Android components as a
 * Parcelable. The fields are written and read by hand in one fixed order.
 */
package com.dorrotra.android.ui.home.conversations.model

import android.os.Parcel
import android.os.Parcelable

/** A file on its way into a message: where it is in the account's files, its type, size and name. */
data class AssetBundle(
    val key: String,
    val mimeType: String,
    val dataPath: String,
    val dataSize: Long,
    val fileName: String
) : Parcelable {
    /**
     * The check is case-sensitive: "image/png" counts as an image and "Image/PNG" does not.
     */
    val isImage: Boolean get() = mimeType.startsWith("image/")

    override fun describeContents(): Int = 0

    /**
     * This write order must match the read order in createFromParcel, or fields come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(mimeType)
        parcel.writeString(dataPath)
        parcel.writeLong(dataSize)
        parcel.writeString(fileName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetBundle> = object : Parcelable.Creator<AssetBundle> {
            // Each readString is forced non-null with !!, so a parcel that lacks a string throws
            // instead of building a bundle.
            override fun createFromParcel(parcel: Parcel) = AssetBundle(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readString()!!
            )

            override fun newArray(size: Int): Array<AssetBundle?> = arrayOfNulls(size)
        }
    }
}
