/*
 * Encodes a nullable QualifiedID for navigation. Route strings use the serializer's route form
 * plus encodeForRoute, and Bundle or SavedStateHandle entries use the serializer's byte form.
 */
package com.dorrotra.android.ui.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.dorrotra.kalium.logic.data.id.QualifiedID

@Suppress("MagicNumber")
class QualifiedIDNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<QualifiedID>
) : DestinationsNavType<QualifiedID?>() {

    override fun get(bundle: Bundle, key: String): QualifiedID? =
        bundle.getByteArray(key)?.fromByteArray()

    override fun put(bundle: Bundle, key: String, value: QualifiedID?) {
        bundle.putByteArray(key, value?.toByteArray())
    }

    override fun parseValue(value: String): QualifiedID? {
        // The null marker is checked before parsing, so the marker is never handed to
        // serializer.fromRouteString.
        if (value == "\u0002null\u0003") {
            return null
        }

        return serializer.fromRouteString(value)
    }

    override fun serializeValue(value: QualifiedID?): String =
        if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))

    override fun get(savedStateHandle: SavedStateHandle, key: String): QualifiedID? =
        savedStateHandle.get<ByteArray>(key)?.fromByteArray()

    private fun ByteArray.fromByteArray() = serializer
        .fromByteArray(this)

    private fun QualifiedID.toByteArray() = serializer
        .toByteArray(this)
}
