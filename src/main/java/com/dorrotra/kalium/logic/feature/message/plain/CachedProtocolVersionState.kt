/*
 * Lists the three states that a CachedProtocolVersionResult can carry.
 */
package com.dorrotra.kalium.logic.feature.message.plain

internal enum class CachedProtocolVersionState {
    HIT,
    MISS,
    EXPIRED
}
