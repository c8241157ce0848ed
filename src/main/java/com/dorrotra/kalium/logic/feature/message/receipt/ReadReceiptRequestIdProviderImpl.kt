/*
 * Builds request ids from an "rr_" prefix, the current epoch milliseconds, then the first eight
 * hex digits of a random UUID with its dashes removed.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

import java.util.UUID

import kotlinx.datetime.Clock

class ReadReceiptRequestIdProviderImpl : ReadReceiptRequestIdProvider {
    override fun nextRequestId(): String {
        val ts = Clock.System.now().toEpochMilliseconds()
        return "rr_${ts}_${UUID.randomUUID().toString().replace("-", "").take(8)}"
    }
}
