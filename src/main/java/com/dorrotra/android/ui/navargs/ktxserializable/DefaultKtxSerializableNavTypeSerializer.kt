package com.dorrotra.android.ui.navargs.ktxserializable

import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Writes a @Serializable navigation argument as JSON: as text in routes, as its UTF-8 bytes in a
 * Bundle or SavedStateHandle.
 */
class DefaultKtxSerializableNavTypeSerializer<T : Any>(
    private val serializer: KSerializer<T>
) : DestinationsNavTypeSerializer<T> {

    override fun toRouteString(value: T): String = Json.encodeToString(serializer, value)

    override fun fromRouteString(routeStr: String): T = Json.decodeFromString(serializer, routeStr)

    fun toByteArray(value: T): ByteArray = toRouteString(value).encodeToByteArray()

    fun fromByteArray(bytes: ByteArray): T = fromRouteString(bytes.decodeToString())
}
