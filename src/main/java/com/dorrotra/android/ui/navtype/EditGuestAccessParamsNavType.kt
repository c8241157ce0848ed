/*
 * Carries a nullable EditGuestAccessParams as a navigation argument through a
 * kotlinx-serialization-backed serializer. Stored state in a Bundle or SavedStateHandle is a byte
 * array, written by toByteArray and read by fromByteArray. In a route the value travels as an
 * encoded serializer string, or as a sentinel when null, and parseValue reverses this.
 */
package com.dorrotra.android.ui.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.dorrotra.android.ui.home.conversations.details.editguestaccess.EditGuestAccessParams
import com.dorrotra.android.ui.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer

class EditGuestAccessParamsNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<EditGuestAccessParams>
) : DestinationsNavType<EditGuestAccessParams?>() {

    override fun get(bundle: Bundle, key: String): EditGuestAccessParams? {
        // An absent key returns null and skips deserialisation.
        return bundle.getByteArray(key)?.let { fromByteArray(it) }
    }

    override fun put(bundle: Bundle, key: String, value: EditGuestAccessParams?) {
        // Null input stores null bytes, which get maps back to null.
        val bytes = value?.let { toByteArray(it) }
        bundle.putByteArray(key, bytes)
    }

    override fun parseValue(value: String): EditGuestAccessParams? {
        // Checks for the null sentinel that serializeValue writes before asking the serializer to
        // parse the string.
        if (value == "\u0002null\u0003") return null

        return serializer.fromRouteString(value)
    }

    override fun serializeValue(value: EditGuestAccessParams?): String {
        // encodeForRoute runs only on real values; the null sentinel is returned as written.
        return if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): EditGuestAccessParams? {
        return savedStateHandle.get<ByteArray>(key)?.let { fromByteArray(it) }
    }

    private fun fromByteArray(bytes: ByteArray) = serializer.fromByteArray(bytes)

    private fun toByteArray(value: EditGuestAccessParams) = serializer.toByteArray(value)
}
