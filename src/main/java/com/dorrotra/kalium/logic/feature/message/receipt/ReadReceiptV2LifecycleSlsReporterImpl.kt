/*
 * Logs protocol-version publish and prefetch lifecycle events as JSON info lines. Each method puts
 * its event constant and its arguments into a map. Emit then adds an epoch-millisecond ts and logs
 * the map behind the same prefix the read-receipt send reporter uses. Arguments are written
 * unchanged and unset optional ones stay as null fields, so every record of one event has the same
 * keys.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

import com.dorrotra.kalium.common.logger.kaliumLogger
import com.dorrotra.kalium.logger.KaliumLogger
import com.dorrotra.kalium.util.serialization.toJsonElement
import kotlinx.datetime.Clock

internal class ReadReceiptV2LifecycleSlsReporterImpl internal constructor(
    private val logger: KaliumLogger = kaliumLogger.withFeatureId(KaliumLogger.Companion.ApplicationFlow.MESSAGES)
) : ReadReceiptV2LifecycleSlsReporter {

    /**
     * Publish records carry retry details, retryCount and nextDelayMs, which prefetch records do
     * not have.
     */
    override fun reportProtocolVersionPublish(
        stage: String,
        source: String,
        result: String?,
        reason: String?,
        latencyMs: Long?,
        retryCount: Int?,
        nextDelayMs: Long?
    ) {
        emit(
            mapOf(
                "event" to EVENT_PROTOCOL_VERSION_PUBLISH,
                "stage" to stage,
                "source" to source,
                "result" to result,
                "reason" to reason,
                "latencyMs" to latencyMs,
                "retryCount" to retryCount,
                "nextDelayMs" to nextDelayMs
            )
        )
    }

    /**
     * Prefetch records carry peer counts, totalPeers, cachedCount and missingCount, in place of
     * the publish retry fields.
     */
    override fun reportProtocolVersionPrefetch(
        stage: String,
        source: String,
        result: String?,
        reason: String?,
        latencyMs: Long?,
        totalPeers: Int?,
        cachedCount: Int?,
        missingCount: Int?
    ) {
        emit(
            mapOf(
                "event" to EVENT_PROTOCOL_VERSION_PREFETCH,
                "stage" to stage,
                "source" to source,
                "result" to result,
                "reason" to reason,
                "latencyMs" to latencyMs,
                "totalPeers" to totalPeers,
                "cachedCount" to cachedCount,
                "missingCount" to missingCount
            )
        )
    }

    private fun emit(fields: Map<String, Any?>) {
        // The ts key goes last and would override a caller field with the same name.
        val payload = fields + ("ts" to Clock.System.now().toEpochMilliseconds())
        logger.i("$LOG_PREFIX ${payload.toJsonElement()}")
    }

    private companion object {
        const val LOG_PREFIX = "[msg] [send] [sls_rr]"
        const val EVENT_PROTOCOL_VERSION_PUBLISH = "protocol_version_publish"
        const val EVENT_PROTOCOL_VERSION_PREFETCH = "protocol_version_prefetch"
    }
}
