/*
 * Passes a nullable DeepLinkResult.SSOLogin through navigation routes and saved state. Route text
 * is either the serialized value after route-encoding, or a fixed marker for null. Saved state
 * holds the serializer's byte array, which both get overloads decode the same way.
 */
package com.dorrotra.android.ui.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.dorrotra.android.util.deeplink.DeepLinkResult

@Suppress("MagicNumber")
class SSOLoginNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<DeepLinkResult.SSOLogin>
) : DestinationsNavType<DeepLinkResult.SSOLogin?>() {

    override fun get(bundle: Bundle, key: String): DeepLinkResult.SSOLogin? =
        bundle.getByteArray(key)?.fromByteArray()

    override fun put(bundle: Bundle, key: String, value: DeepLinkResult.SSOLogin?) {
        // The safe call stores a null array for a null value, and get reads that back as null.
        bundle.putByteArray(key, value?.toByteArray())
    }

    override fun parseValue(value: String): DeepLinkResult.SSOLogin? {
        if (value == "\u0002null\u0003") {
            return null
        }

        return serializer.fromRouteString(value)
    }

    override fun serializeValue(value: DeepLinkResult.SSOLogin?): String =
        if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))

    override fun get(savedStateHandle: SavedStateHandle, key: String): DeepLinkResult.SSOLogin? =
        savedStateHandle.get<ByteArray>(key)?.fromByteArray()

    private fun ByteArray.fromByteArray() = serializer
        .fromByteArray(this)

    private fun DeepLinkResult.SSOLogin.toByteArray() = serializer
        .toByteArray(this)
}
