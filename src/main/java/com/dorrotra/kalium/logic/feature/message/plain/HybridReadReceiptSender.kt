/*
 * Declares an invocable sender for an already-built signaling message, returning Either a
 * CoreFailure or Unit. HybridDeliverReceiptSenderImpl calls it with each DELIVERED receipt it
 * builds.
 */
package com.dorrotra.kalium.logic.feature.message.plain

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptHybridTelemetry
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptMetricsContext

internal interface HybridReadReceiptSender {
    /**
     * As an operator invoke, it lets callers write sender(message). The ignore set defaults to
     * empty and both metrics arguments default to null, and implementations inherit these
     * defaults.
     */
    suspend operator fun invoke(
        message: Message.Signaling,
        usersToIgnore: Set<QualifiedID> = emptySet(),
        metricsContext: ReadReceiptMetricsContext? = null,
        telemetry: ReadReceiptHybridTelemetry? = null
    ): Either<CoreFailure, Unit>
}
