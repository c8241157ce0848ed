/*
 * Carries a nullable list of Uri through navigation. In a Bundle or SavedStateHandle the list is
 * stored directly as parcelables. In a route it is written as bracketed items joined by "%2C", and
 * each item comes from the Parcelable serializer.
 */
package com.dorrotra.android.ui.navtype

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class UriArrayListNavType(
    private val serializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ArrayList<Uri>?>() {

    override fun put(bundle: Bundle, key: String, value: ArrayList<Uri>?) {
        bundle.putParcelableArrayList(key, value)
    }

    override fun get(bundle: Bundle, key: String): ArrayList<Uri>? =
        bundle.getParcelableArrayList(key)

    override fun parseValue(value: String): ArrayList<Uri>? = when {
        value == "\u0002null\u0003" -> null
        // Checked on its own because stripping the brackets from "[]" and splitting would give one
        // empty item instead of an empty list.
        value == "[]" -> arrayListOf()
        else -> value
            .substring(1, value.length - 1) // uriList between [ ]
            .split("%2C")
            .mapTo(arrayListOf()) { serializer.fromRouteString(it) as Uri }
    }

    override fun serializeValue(value: ArrayList<Uri>?): String {
        return if (value == null) "%02null%03" else encodeForRoute("[" + value.joinToString("%2C") { serializer.toRouteString(it) } + "]")
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<Uri>? =
        savedStateHandle[key]
}
