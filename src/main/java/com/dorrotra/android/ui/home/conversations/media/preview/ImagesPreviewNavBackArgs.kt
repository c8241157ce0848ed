/*
 * Carries a list of pending asset bundles back through navigation as a Parcelable: writeToParcel
 * stores a count and then each bundle, and Creator reads them back in that same order.
 */
package com.dorrotra.android.ui.home.conversations.media.preview

import android.os.Parcel
import android.os.Parcelable
import com.dorrotra.android.ui.home.conversations.model.AssetBundle

data class ImagesPreviewNavBackArgs(
    val pendingBundles: List<AssetBundle>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pendingBundles.size) // Write the size of the list
        pendingBundles.forEach { it.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<ImagesPreviewNavBackArgs> {
        override fun createFromParcel(parcel: Parcel): ImagesPreviewNavBackArgs {
            val size = parcel.readInt() // Read the size of the list
            // Reads exactly size bundles in the order they were written; a size of zero yields an
            // empty list.
            val pendingBundles = MutableList(size) { AssetBundle.CREATOR.createFromParcel(parcel) }
            return ImagesPreviewNavBackArgs(pendingBundles)
        }

        override fun newArray(size: Int): Array<ImagesPreviewNavBackArgs?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ImagesPreviewNavBackArgs> = Creator()
    }
}
