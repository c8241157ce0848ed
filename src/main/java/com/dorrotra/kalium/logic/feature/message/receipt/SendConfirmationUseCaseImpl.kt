/*
 * Checks the read-receipt setting, then queries the messages expecting a read confirmation between
 * two dates. It wraps their ids into one signaling Receipt message for HybridReadReceiptSender.
 * Each step can end early: a disabled setting or an empty result returns success with nothing
 * sent, and a query or client-id failure comes back as a Left.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType
import com.dorrotra.kalium.logic.feature.message.plain.HybridReadReceiptSender
import com.dorrotra.kalium.logic.feature.user.readReceipts.ObserveReadReceiptsEnabledUseCase
import com.dorrotra.kalium.persistence.MessagesQueries
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Sends one read receipt for the other members' messages of the window that asked for one, through
 * [hybridReadReceiptSender]; nothing while the account's read receipts are off or none asked.
 */
internal class SendConfirmationUseCaseImpl(
    private val selfUserId: QualifiedID,
    private val currentClientIdProvider: CurrentClientIdProvider,
    private val messagesQueries: MessagesQueries,
    private val observeReadReceiptsEnabled: ObserveReadReceiptsEnabledUseCase,
    private val hybridReadReceiptSender: HybridReadReceiptSender
) : SendConfirmationUseCase {

    /**
     * Every matching message shares a single receipt. For example, three matching messages in the
     * window yield one Receipt carrying all three ids, not three receipts.
     */
    override suspend fun invoke(conversationId: QualifiedID, afterDateTime: Instant, untilDateTime: Instant): Either<CoreFailure, Unit> {
        // first() takes only the setting's current value, so turning receipts on later sends
        // nothing for this window.
        if (!observeReadReceiptsEnabled().first()) return Either.Right(Unit)
        return wrapStorageRequest {
            // Only VISIBLE messages are looked up, so messages of any other visibility get no
            // receipt.
            messagesQueries.selectMessageIdsThatExpectReadConfirmationWithinDates(
                conversationId.toDao(), listOf(MessageEntity.Visibility.VISIBLE), afterDateTime, untilDateTime
            ).executeAsList()
        }.flatMap { messageIds ->
            if (messageIds.isEmpty()) Either.Right(Unit)
            else currentClientIdProvider().flatMap { clientId ->
                hybridReadReceiptSender(
                    Message.Signaling(
                        UUID.randomUUID().toString(), MessageContent.Receipt(ReceiptType.READ, messageIds), conversationId,
                        Clock.System.now(), selfUserId, clientId, Message.Status.Pending, true
                    )
                )
            }
        }
    }
}
