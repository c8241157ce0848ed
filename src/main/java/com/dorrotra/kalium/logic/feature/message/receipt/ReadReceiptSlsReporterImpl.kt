/*
 * Writes read-receipt send metrics as structured info logs. Each of the three report methods fills
 * a field map for one stage of a hybrid send (attempt, route resolved or result) under one shared
 * event name, then hands it to emit. Emit stamps the current epoch milliseconds and logs the map
 * as JSON behind a fixed prefix. Every stage writes the requestId from the shared metrics context,
 * so the records of one send can be matched. Enum values are logged as lowercased names, and no
 * state is kept between calls.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

import com.dorrotra.kalium.common.logger.kaliumLogger
import com.dorrotra.kalium.logger.KaliumLogger
import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType
import com.dorrotra.kalium.util.serialization.toJsonElement
import kotlinx.datetime.Clock

/**
 * The logger is injectable through the internal constructor; by default it is the shared kalium
 * logger tagged with the MESSAGES flow.
 */
class ReadReceiptSlsReporterImpl internal constructor(
    private val logger: KaliumLogger = kaliumLogger.withFeatureId(KaliumLogger.Companion.ApplicationFlow.MESSAGES)
) : ReadReceiptSlsReporter {

    override fun reportAttempt(
        context: ReadReceiptMetricsContext,
        messageCount: Int,
        recipientCount: Int?,
        recipientClientCount: Int?,
        receiptType: ReceiptType
    ) {
        // Null recipient counts are kept as null fields rather than dropped, and the retry details
        // come from the context, not from arguments.
        emit(
            mapOf(
                "event" to EVENT_SENDER_HYBRID_SEND,
                "stage" to STAGE_ATTEMPT,
                "requestId" to context.requestId,
                "conversationId" to context.conversationId.toLogString(),
                "messageCount" to messageCount,
                "recipientCount" to recipientCount,
                "recipientClientCount" to recipientClientCount,
                "isRetry" to context.isRetry,
                "retryType" to context.retryType.name.lowercase(),
                "attemptSeq" to context.attemptSeq,
                "receiptType" to receiptType.name.lowercase()
            )
        )
    }

    override fun reportRouteResolved(
        context: ReadReceiptMetricsContext,
        telemetry: ReadReceiptHybridTelemetry,
        routeType: ReadReceiptRouteType,
        receiptType: ReceiptType
    ) {
        // The protocol-resolution time is logged here as resolveCostMs, while reportResult logs
        // the same telemetry field as resolveProtocolCostMs, so queries must use each stage's own
        // key.
        emit(
            mapOf(
                "event" to EVENT_SENDER_HYBRID_SEND,
                "stage" to STAGE_ROUTE_DONE,
                "requestId" to context.requestId,
                "totalTargetClientCount" to telemetry.totalTargetClientCount,
                "v2ClientCount" to telemetry.v2ClientCount,
                "proteusClientCount" to telemetry.proteusClientCount,
                "routeType" to routeType.name.lowercase(),
                "resolveCostMs" to telemetry.resolveProtocolCostMs,
                "receiptType" to receiptType.name.lowercase()
            )
        )
    }

    override fun reportResult(
        context: ReadReceiptMetricsContext,
        resultType: ReadReceiptResultType,
        totalCostMs: Long,
        telemetry: ReadReceiptHybridTelemetry,
        failureStage: ReadReceiptFailureStage?,
        failureCode: String?,
        receiptType: ReceiptType
    ) {
        // A null failureStage yields a null field through the safe calls, and failureCode is
        // passed through unchanged.
        emit(
            mapOf(
                "event" to EVENT_SENDER_HYBRID_SEND,
                "stage" to STAGE_RESULT,
                "requestId" to context.requestId,
                "resultType" to resultType.name.lowercase(),
                "failureStage" to failureStage?.name?.lowercase(),
                "failureCode" to failureCode,
                "totalCostMs" to totalCostMs,
                "resolveProtocolCostMs" to telemetry.resolveProtocolCostMs,
                "buildPayloadCostMs" to telemetry.buildPayloadCostMs,
                "networkSendCostMs" to telemetry.networkSendCostMs,
                "fallbackOccurred" to telemetry.fallbackOccurred,
                "v2ClientCount" to telemetry.v2ClientCount,
                "proteusClientCount" to telemetry.proteusClientCount,
                "receiptType" to receiptType.name.lowercase()
            )
        )
    }

    private fun emit(fields: Map<String, Any?>) {
        // The timestamp is taken when emit runs, not when the event happened, and is added last,
        // so it would replace any caller field named ts.
        val logPayload = fields + ("ts" to Clock.System.now().toEpochMilliseconds())
        logger.i("$LOG_PREFIX ${logPayload.toJsonElement()}")
    }

    private companion object {
        const val LOG_PREFIX = "[msg] [send] [sls_rr]"

        const val EVENT_SENDER_HYBRID_SEND = "v2_sender_hybrid_send"
        const val STAGE_ATTEMPT = "attempt"
        const val STAGE_ROUTE_DONE = "route_done"
        const val STAGE_RESULT = "result"
    }
}
