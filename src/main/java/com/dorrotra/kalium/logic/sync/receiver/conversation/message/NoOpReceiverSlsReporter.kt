/*
 * Implements every ReceiverSlsReporter call as an empty body that returns Unit, so code that needs
 * a reporter can run without emitting any telemetry. As a singleton object it holds no state.
 */
package com.dorrotra.kalium.logic.sync.receiver.conversation.message

import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType

internal object NoOpReceiverSlsReporter : ReceiverSlsReporter {
    override fun reportRoute(route: ReceiverRouteType) = Unit
    override fun reportDecodeSuccess(route: ReceiverRouteType) = Unit
    override fun reportUnpackFailure(stage: ReceiverUnpackFailStage, failureCode: String?) = Unit
    override fun reportDuplicateDropped() = Unit
    override fun reportReceiptRegressionBlocked(
        incomingReceiptType: ReceiptType,
        blockedCount: Int,
        totalCount: Int,
        blockedReason: String,
        alreadyReadBlocked: Int,
        messageNotFoundBlocked: Int,
        otherBlocked: Int
    ) = Unit
}
