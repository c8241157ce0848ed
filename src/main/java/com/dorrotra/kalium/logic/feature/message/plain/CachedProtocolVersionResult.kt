/*
 * Pairs a CachedProtocolVersionState with a protocol version number that may be null.
 */
package com.dorrotra.kalium.logic.feature.message.plain

internal data class CachedProtocolVersionResult(
    val state: CachedProtocolVersionState,
    val version: Int?
)
