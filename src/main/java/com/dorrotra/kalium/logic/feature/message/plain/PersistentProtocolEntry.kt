/*
 * Holds a protocol version that may be null, together with an expiry time in epoch milliseconds.
 */
package com.dorrotra.kalium.logic.feature.message.plain

internal data class PersistentProtocolEntry(
    val protocolVersion: Int?,
    val expiresAtEpochMillis: Long
)
