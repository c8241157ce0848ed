/*
 * Defines the telemetry calls the receiver makes: route choice, decode success, unpack failure
 * with an optional code, duplicate drops and blocked receipt regressions. Each implementation
 * decides how these are recorded, and failureCode defaults to null.
 */
package com.dorrotra.kalium.logic.sync.receiver.conversation.message

import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType

internal interface ReceiverSlsReporter {
    fun reportRoute(route: ReceiverRouteType)

    fun reportDecodeSuccess(route: ReceiverRouteType)

    fun reportUnpackFailure(
        stage: ReceiverUnpackFailStage,
        failureCode: String? = null
    )

    fun reportDuplicateDropped()

    fun reportReceiptRegressionBlocked(
        incomingReceiptType: ReceiptType,
        blockedCount: Int,
        totalCount: Int,
        blockedReason: String,
        alreadyReadBlocked: Int,
        messageNotFoundBlocked: Int,
        otherBlocked: Int
    )
}
