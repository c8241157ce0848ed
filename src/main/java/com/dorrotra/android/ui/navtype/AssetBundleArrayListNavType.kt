/*
 * Carries a nullable list of AssetBundle items as a navigation argument. In a Bundle the list is
 * stored directly as a parcelable array list. In a route it becomes a bracketed list of per-item
 * strings from the injected serializer. serializeValue and parseValue are a pair: one writes a
 * null sentinel or "[...]" joined with "%2C", and the other recognises the sentinel and the empty
 * list, otherwise splitting on "%2C".
 */
package com.dorrotra.android.ui.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.dorrotra.android.ui.home.conversations.model.AssetBundle

class AssetBundleArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ArrayList<AssetBundle>?>() {

    override fun put(bundle: Bundle, key: String, value: ArrayList<AssetBundle>?) {
        bundle.putParcelableArrayList(key, value)
    }

    override fun get(bundle: Bundle, key: String): ArrayList<AssetBundle>? {
        return bundle.getParcelableArrayList<AssetBundle>(key)
    }

    /**
     * The sentinel and the empty list are checked first because substring on "[]" gives "", and
     * splitting that would hand one empty element to the serializer.
     */
    override fun parseValue(value: String): ArrayList<AssetBundle>? {
        if (value == "\u0002null\u0003") {
            return null
        }
        if (value == "[]") {
            return ArrayList()
        }
        // Drops the first and last characters as brackets, so "[a%2Cb]" becomes "a%2Cb", splits
        // into "a" and "b", and casts each deserialised Parcelable to AssetBundle.
        return value.substring(1, value.length - 1).split("%2C").mapTo(ArrayList()) { serializer.fromRouteString(it) as AssetBundle }
    }

    override fun serializeValue(value: ArrayList<AssetBundle>?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute("[${value.joinToString("%2C") { serializer.toRouteString(it) }}]")
        }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<AssetBundle>? {
        return savedStateHandle[key]
    }
}
