/*
 * Passes a nullable E2EICertificateDetails between screens through a kotlinx-serialization-backed
 * serializer that has both a byte form and a route-string form. The Bundle and the
 * SavedStateHandle hold bytes from toByteArray and read them back with fromByteArray. Routes use
 * the encoded route string, with a fixed sentinel standing in for null.
 */
package com.dorrotra.android.ui.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.dorrotra.android.ui.settings.devices.e2ei.E2EICertificateDetails

class E2EICertificateDetailsNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<E2EICertificateDetails>
) : DestinationsNavType<E2EICertificateDetails?>() {

    override fun get(bundle: Bundle, key: String): E2EICertificateDetails? {
        // A missing key yields null without calling the serializer.
        return bundle.getByteArray(key)?.let { fromByteArray(it) }
    }

    override fun put(bundle: Bundle, key: String, value: E2EICertificateDetails?) {
        // For a null value, null bytes are stored under the key, so get later returns null for it.
        val bytes = value?.let { toByteArray(it) }
        bundle.putByteArray(key, bytes)
    }

    override fun parseValue(value: String): E2EICertificateDetails? {
        // This is the sentinel that serializeValue emits for null, seen here as it arrives for
        // parsing; any other string goes to the serializer.
        if (value == "\u0002null\u0003") return null

        return serializer.fromRouteString(value)
    }

    override fun serializeValue(value: E2EICertificateDetails?): String {
        return if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): E2EICertificateDetails? {
        // Expects the same byte form that put writes into a Bundle.
        return savedStateHandle.get<ByteArray>(key)?.let { fromByteArray(it) }
    }

    private fun fromByteArray(bytes: ByteArray) = serializer.fromByteArray(bytes)

    private fun toByteArray(value: E2EICertificateDetails) = serializer.toByteArray(value)
}
