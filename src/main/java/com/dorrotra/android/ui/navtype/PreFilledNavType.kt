/*
 * Moves a nullable PreFilledUserIdentifierType.PreFilled between screens. serializeValue and
 * parseValue handle the route text, while put and the two get overloads handle the byte form kept
 * in a Bundle or SavedStateHandle. Both paths go through the one injected serializer, and null is
 * handled here before the serializer is reached.
 */
package com.dorrotra.android.ui.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.dorrotra.android.ui.authentication.login.PreFilledUserIdentifierType
import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer

@Suppress("MagicNumber")
class PreFilledNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<PreFilledUserIdentifierType.PreFilled>
) : DestinationsNavType<PreFilledUserIdentifierType.PreFilled?>() {

    override fun get(bundle: Bundle, key: String): PreFilledUserIdentifierType.PreFilled? =
        bundle.getByteArray(key)?.fromByteArray()

    override fun put(bundle: Bundle, key: String, value: PreFilledUserIdentifierType.PreFilled?) {
        bundle.putByteArray(key, value?.toByteArray())
    }

    override fun parseValue(value: String): PreFilledUserIdentifierType.PreFilled? {
        if (value == "\u0002null\u0003") {
            return null
        }

        return serializer.fromRouteString(value)
    }

    override fun serializeValue(value: PreFilledUserIdentifierType.PreFilled?): String =
        if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))

    /**
     * Reads the same byte array that put stored, so restored state and a Bundle read share one
     * decoding; a missing key yields null.
     */
    override fun get(savedStateHandle: SavedStateHandle, key: String): PreFilledUserIdentifierType.PreFilled? =
        savedStateHandle.get<ByteArray>(key)?.fromByteArray()

    private fun ByteArray.fromByteArray() = serializer
        .fromByteArray(this)

    private fun PreFilledUserIdentifierType.PreFilled.toByteArray() = serializer
        .toByteArray(this)
}
