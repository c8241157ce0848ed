/*
 * Implements both reporter methods, for protocol version prefetch and publish, as bodies returning
 * Unit, so every argument, including stage, source, latency and the peer or retry counts, is
 * ignored and nothing is recorded.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

internal object NoOpReadReceiptV2LifecycleSlsReporter : ReadReceiptV2LifecycleSlsReporter {
    override fun reportProtocolVersionPrefetch(
        stage: String,
        source: String,
        result: String?,
        reason: String?,
        latencyMs: Long?,
        totalPeers: Int?,
        cachedCount: Int?,
        missingCount: Int?
    ) = Unit

    override fun reportProtocolVersionPublish(
        stage: String,
        source: String,
        result: String?,
        reason: String?,
        latencyMs: Long?,
        retryCount: Int?,
        nextDelayMs: Long?
    ) = Unit
}
