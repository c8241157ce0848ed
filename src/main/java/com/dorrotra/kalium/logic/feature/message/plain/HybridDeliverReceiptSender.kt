/*
 * Declares a suspend contract for sending receipts for a batch of message ids in one conversation.
 * It returns Either a CoreFailure or Unit. HybridDeliverReceiptSenderImpl implements it by
 * building a DELIVERED receipt.
 */
package com.dorrotra.kalium.logic.feature.message.plain

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptHybridTelemetry
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptMetricsContext

internal interface HybridDeliverReceiptSender {
    /**
     * The ignore set defaults to empty and both metrics arguments default to null. Implementations
     * inherit these defaults, since Kotlin forbids an override from redeclaring them.
     */
    suspend fun deliver(
        conversationId: QualifiedID,
        messageIds: List<String>,
        usersToIgnore: Set<QualifiedID> = emptySet(),
        metricsContext: ReadReceiptMetricsContext? = null,
        telemetry: ReadReceiptHybridTelemetry? = null
    ): Either<CoreFailure, Unit>
}
