/*
 * Declares the reporting contract for protocol-version publish and prefetch lifecycle events; only
 * stage and source are required, and every other field defaults to null so callers pass just what
 * a stage has.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

internal interface ReadReceiptV2LifecycleSlsReporter {
    fun reportProtocolVersionPublish(
        stage: String,
        source: String,
        result: String? = null,
        reason: String? = null,
        latencyMs: Long? = null,
        retryCount: Int? = null,
        nextDelayMs: Long? = null
    )

    fun reportProtocolVersionPrefetch(
        stage: String,
        source: String,
        result: String? = null,
        reason: String? = null,
        latencyMs: Long? = null,
        totalPeers: Int? = null,
        cachedCount: Int? = null,
        missingCount: Int? = null
    )
}
