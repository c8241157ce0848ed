/*
 * Converts a nullable LoginPasswordPath between route text and the byte arrays kept in a Bundle or
 * SavedStateHandle, and hands both encodings to the injected serializer. put and both get
 * overloads must agree on the byte-array form. serializeValue and parseValue must agree on the
 * null marker, or a value written one way will not read back the other way.
 */
package com.dorrotra.android.ui.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.dorrotra.android.ui.authentication.login.LoginPasswordPath
import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer

@Suppress("MagicNumber")
class LoginPasswordPathNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<LoginPasswordPath>
) : DestinationsNavType<LoginPasswordPath?>() {

    override fun get(bundle: Bundle, key: String): LoginPasswordPath? =
        bundle.getByteArray(key)?.fromByteArray()

    override fun put(bundle: Bundle, key: String, value: LoginPasswordPath?) {
        bundle.putByteArray(key, value?.toByteArray())
    }

    override fun parseValue(value: String): LoginPasswordPath? {
        // Matches the marker that serializeValue writes for null, so a null argument round-trips
        // without reaching the serializer.
        if (value == "\u0002null\u0003") {
            return null
        }

        return serializer.fromRouteString(value)
    }

    override fun serializeValue(value: LoginPasswordPath?): String =
        if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))

    override fun get(savedStateHandle: SavedStateHandle, key: String): LoginPasswordPath? =
        savedStateHandle.get<ByteArray>(key)?.fromByteArray()

    private fun ByteArray.fromByteArray() = serializer
        .fromByteArray(this)

    private fun LoginPasswordPath.toByteArray() = serializer
        .toByteArray(this)
}
