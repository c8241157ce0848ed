/*
 * Reports read receipt metrics at three points: an attempt, a resolved route and a result, each
 * keyed by a ReadReceiptMetricsContext; receiptType defaults to READ in all three.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType

interface ReadReceiptSlsReporter {
    /**
     * The recipient and client counts are nullable, while messageCount is required.
     */
    fun reportAttempt(
        context: ReadReceiptMetricsContext,
        messageCount: Int,
        recipientCount: Int?,
        recipientClientCount: Int?,
        receiptType: ReceiptType = ReceiptType.READ
    )

    fun reportRouteResolved(
        context: ReadReceiptMetricsContext,
        telemetry: ReadReceiptHybridTelemetry,
        routeType: ReadReceiptRouteType,
        receiptType: ReceiptType = ReceiptType.READ
    )

    /**
     * The failure stage and code are separate arguments even though the telemetry carries matching
     * fields.
     */
    fun reportResult(
        context: ReadReceiptMetricsContext,
        resultType: ReadReceiptResultType,
        totalCostMs: Long,
        telemetry: ReadReceiptHybridTelemetry,
        failureStage: ReadReceiptFailureStage?,
        failureCode: String?,
        receiptType: ReceiptType = ReceiptType.READ
    )
}
