/*
 * Moves a nullable ServerConfig.Links value between screens. Saved state in a Bundle or
 * SavedStateHandle holds serializer bytes, while routes hold an encoded serializer string. A fixed
 * sentinel marks null in the route form, and the two private helpers only forward to the
 * serializer's byte conversions.
 */
package com.dorrotra.android.ui.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.dorrotra.kalium.logic.configuration.server.ServerConfig

class LinksNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<ServerConfig.Links>
) : DestinationsNavType<ServerConfig.Links?>() {

    override fun get(bundle: Bundle, key: String): ServerConfig.Links? {
        return bundle.getByteArray(key)?.let { fromByteArray(it) }
    }

    override fun put(bundle: Bundle, key: String, value: ServerConfig.Links?) {
        // Null values are stored as null bytes, so reading the key back returns null.
        val bytes = value?.let { toByteArray(it) }
        bundle.putByteArray(key, bytes)
    }

    override fun parseValue(value: String): ServerConfig.Links? {
        // Returns null for the sentinel produced by serializeValue; every other string is parsed
        // by the serializer.
        if (value == "\u0002null\u0003") return null

        return serializer.fromRouteString(value)
    }

    override fun serializeValue(value: ServerConfig.Links?): String {
        return if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ServerConfig.Links? {
        // Reads the byte form written by put, returning null when the key is absent.
        return savedStateHandle.get<ByteArray>(key)?.let { fromByteArray(it) }
    }

    private fun fromByteArray(bytes: ByteArray) = serializer.fromByteArray(bytes)

    private fun toByteArray(value: ServerConfig.Links) = serializer.toByteArray(value)
}
