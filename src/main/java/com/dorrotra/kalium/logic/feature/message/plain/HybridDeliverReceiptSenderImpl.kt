/*
 * Wraps a list of message ids in one DELIVERED receipt signaling message sent as the self user's
 * current client, then hands it to HybridReadReceiptSender. The client id lookup comes first: if
 * it fails, that failure is returned and nothing is built or sent.
 */
package com.dorrotra.kalium.logic.feature.message.plain

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptHybridTelemetry
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptMetricsContext
import kotlinx.datetime.Clock
import java.util.UUID

internal class HybridDeliverReceiptSenderImpl(
    private val selfUserId: QualifiedID,
    private val currentClientIdProvider: CurrentClientIdProvider,
    private val hybridReadReceiptSender: HybridReadReceiptSender,
) : HybridDeliverReceiptSender {

    override suspend fun deliver(
        conversationId: QualifiedID,
        messageIds: List<String>,
        usersToIgnore: Set<QualifiedID>,
        metricsContext: ReadReceiptMetricsContext?,
        telemetry: ReadReceiptHybridTelemetry?,
    ): Either<CoreFailure, Unit> {
        // flatMap runs the block only when a client id is returned. Each call creates a fresh
        // random UUID and timestamp, so a retry produces a distinct message. An empty messageIds
        // list still yields a receipt, just one with no ids.
        return currentClientIdProvider()
            .flatMap { clientId ->
                val signaling = Message.Signaling(
                    id = UUID.randomUUID().toString(),
                    content = MessageContent.Receipt(
                        ReceiptType.DELIVERED,
                        messageIds
                    ),
                    conversationId = conversationId,
                    date = Clock.System.now(),
                    senderUserId = selfUserId,
                    senderClientId = clientId,
                    status = Message.Status.Pending,
                    isSelfMessage = true,
                    expirationData = null
                )
                // The ignore set, metrics context and telemetry pass through unchanged. Whatever
                // Either the sender returns becomes this method's result.
                hybridReadReceiptSender(
                    message = signaling,
                    usersToIgnore = usersToIgnore,
                    metricsContext = metricsContext,
                    telemetry = telemetry
                )
            }
    }
}
