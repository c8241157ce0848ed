/*
 * Carries a nullable PlainId through navigation, as serializer-encoded text in the route and as
 * serializer-produced bytes in a Bundle or SavedStateHandle.
 */
package com.dorrotra.android.ui.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.dorrotra.kalium.logic.data.id.PlainId

@Suppress("MagicNumber")
class PlainIdNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<PlainId>
) : DestinationsNavType<PlainId?>() {

    override fun get(bundle: Bundle, key: String): PlainId? =
        bundle.getByteArray(key)?.fromByteArray()

    /**
     * A null value stores a null byte array under the key, so both get overloads return null for
     * it.
     */
    override fun put(bundle: Bundle, key: String, value: PlainId?) {
        bundle.putByteArray(key, value?.toByteArray())
    }

    override fun parseValue(value: String): PlainId? {
        if (value == "\u0002null\u0003") {
            return null
        }

        return serializer.fromRouteString(value)
    }

    /**
     * Null becomes the fixed marker that parseValue checks before calling the serializer; any
     * other value is serialized and then route-encoded.
     */
    override fun serializeValue(value: PlainId?): String =
        if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))

    override fun get(savedStateHandle: SavedStateHandle, key: String): PlainId? =
        savedStateHandle.get<ByteArray>(key)?.fromByteArray()

    private fun ByteArray.fromByteArray() = serializer
        .fromByteArray(this)

    private fun PlainId.toByteArray() = serializer
        .toByteArray(this)
}
