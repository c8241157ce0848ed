/*
 * Moves a nullable BotService between routes, a Bundle and a SavedStateHandle through one injected
 * string serializer. The Bundle and the SavedStateHandle both hold the plain serializer string,
 * and only serializeValue applies encodeForRoute. In routes a fixed sentinel string stands for
 * null.
 */
package com.dorrotra.android.ui.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.dorrotra.kalium.logic.data.user.BotService

class BotServiceNavType(private val customSerializer: DestinationsNavTypeSerializer<BotService>) : DestinationsNavType<BotService?>() {

    /**
     * Reads through parseValue, so a stored sentinel string also yields null, and a missing key
     * yields null before any parsing.
     */
    override fun get(bundle: Bundle, key: String): BotService? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun put(bundle: Bundle, key: String, value: BotService?) {
        // A null value stores a null string, which get then reports as null.
        bundle.putString(key, value?.let { customSerializer.toRouteString(it) })
    }

    override fun parseValue(value: String): BotService? {
        return if (value == "\u0002null\u0003") null else customSerializer.fromRouteString(value)
    }

    override fun serializeValue(value: BotService?): String {
        if (value == null) {
            return "%02null%03"
        } else {
            val serializedValue = customSerializer.toRouteString(value)
            return encodeForRoute(serializedValue)
        }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): BotService? {
        // Unlike the Bundle path, this bypasses parseValue and its sentinel check and hands any
        // stored string straight to the serializer.
        return savedStateHandle.get<String>(key)?.let { customSerializer.fromRouteString(it) }
    }
}
