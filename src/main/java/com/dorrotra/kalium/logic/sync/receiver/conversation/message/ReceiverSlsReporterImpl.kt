/*
 * Turns receiver telemetry calls into structured log lines. Each report method sets a fixed event
 * type, stage, source and result, adds its own extra fields and passes them to emitCoreEvent,
 * which builds the common field map. emit then adds a timestamp and writes one info line with a
 * fixed prefix and the map as JSON. No state is kept between calls, so calls may come in any
 * order.
 */
package com.dorrotra.kalium.logic.sync.receiver.conversation.message

import com.dorrotra.kalium.common.logger.kaliumLogger
import com.dorrotra.kalium.logger.KaliumLogger
import com.dorrotra.kalium.logger.KaliumLogger.Companion.ApplicationFlow
import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType
import com.dorrotra.kalium.util.serialization.toJsonElement
import kotlinx.datetime.Clock

/**
 * The logger defaults to the shared logger tagged with the event-receiver feature id, and another
 * logger can be passed in instead.
 */
internal class ReceiverSlsReporterImpl(
    private val logger: KaliumLogger = kaliumLogger.withFeatureId(ApplicationFlow.EVENT_RECEIVER)
) : ReceiverSlsReporter {

    override fun reportRoute(route: ReceiverRouteType) {
        emitCoreEvent(
            eventType = EVENT_RECEIPT_RECEIVE,
            stage = STAGE_ROUTE,
            source = SOURCE_RECEIVER,
            result = "in_progress",
            extraFields = mapOf("routeType" to route.name.lowercase())
        )
    }

    override fun reportDecodeSuccess(route: ReceiverRouteType) {
        emitCoreEvent(
            eventType = EVENT_RECEIPT_RECEIVE,
            stage = STAGE_DECODE_SUCCESS,
            source = SOURCE_RECEIVER,
            result = "success",
            extraFields = mapOf("routeType" to route.name.lowercase())
        )
    }

    override fun reportUnpackFailure(
        stage: ReceiverUnpackFailStage,
        failureCode: String?
    ) {
        // The lowercased stage name fills both reason and failureStage, e.g. PROTO_PARSE gives
        // "proto_parse"; a null failureCode still stays in the map as a key with a null value.
        val stageName = stage.name.lowercase()
        emitCoreEvent(
            eventType = EVENT_RECEIPT_RECEIVE,
            stage = STAGE_DECODE_FAILED,
            source = SOURCE_RECEIVER,
            result = "failed",
            reason = stageName,
            extraFields = mapOf(
                "failureStage" to stageName,
                "failureCode" to failureCode
            )
        )
    }

    /**
     * Duplicate drops use the guard source and carry only the common fields, with no extra ones.
     */
    override fun reportDuplicateDropped() {
        emitCoreEvent(
            eventType = EVENT_DUPLICATE_DROP_TOTAL,
            stage = "duplicate_drop",
            source = SOURCE_RECEIVER_GUARD,
            result = "success"
        )
    }

    override fun reportReceiptRegressionBlocked(
        incomingReceiptType: ReceiptType,
        blockedCount: Int,
        totalCount: Int,
        blockedReason: String,
        alreadyReadBlocked: Int,
        messageNotFoundBlocked: Int,
        otherBlocked: Int
    ) {
        // All seven arguments become extra fields; only the receipt type is lowercased, and the
        // counts are passed through as given.
        emitCoreEvent(
            eventType = EVENT_RECEIPT_REGRESSION_BLOCK_TOTAL,
            stage = "regression_blocked",
            source = SOURCE_RECEIVER_GUARD,
            result = "success",
            extraFields = mapOf(
                "incomingReceiptType" to incomingReceiptType.name.lowercase(),
                "blockedCount" to blockedCount,
                "totalCount" to totalCount,
                "blockedReason" to blockedReason,
                "alreadyReadBlocked" to alreadyReadBlocked,
                "messageNotFoundBlocked" to messageNotFoundBlocked,
                "otherBlocked" to otherBlocked
            )
        )
    }

    private fun emitCoreEvent(
        eventType: String,
        stage: String,
        source: String,
        result: String,
        reason: String? = null,
        extraFields: Map<String, Any?> = emptyMap()
    ) {
        // Every event starts with these six keys; reason and latencyMs default to null, and no
        // caller here ever sets latencyMs.
        val fields = mutableMapOf<String, Any?>(
            "eventType" to eventType,
            "stage" to stage,
            "source" to source,
            "result" to result,
            "reason" to reason,
            "latencyMs" to null
        )
        // Extra fields are added after the common keys, so an extra field with the same key as a
        // common one replaces it.
        fields.putAll(extraFields)
        emit(fields)
    }

    private fun emit(fields: Map<String, Any?>) {
        // ts is added last, as the current epoch milliseconds taken at emit time.
        val payload = fields + ("ts" to Clock.System.now().toEpochMilliseconds())
        logger.i("$LOG_PREFIX ${payload.toJsonElement()}")
    }

    /**
     * Holds the event, source and stage names shared across the methods; the prefix starts every
     * log line.
     */
    private companion object {
        const val LOG_PREFIX = "[msg] [recv] [sls]"
        const val EVENT_RECEIPT_RECEIVE = "v2_receipt_receive"
        const val EVENT_DUPLICATE_DROP_TOTAL = "receiver_duplicate_drop_total"
        const val EVENT_RECEIPT_REGRESSION_BLOCK_TOTAL = "receiver_receipt_regression_block_total"
        const val SOURCE_RECEIVER = "receiver"
        const val SOURCE_RECEIVER_GUARD = "receiver_guard"
        const val STAGE_ROUTE = "route"
        const val STAGE_DECODE_SUCCESS = "decode_success"
        const val STAGE_DECODE_FAILED = "decode_failed"
    }
}
