/*
 * Unsaves a message by resetting its expiration to the retention grace period, re-enqueuing it for
 * self-deletion and, when asked, syncing the change through SyncMessageRetentionUseCase with
 * isSaving set to false. The steps run in that order inside a flatMap chain, so a failed
 * expiration update skips both the deletion enqueue and the sync. The final fold adds logging for
 * each outcome and returns the Either it received.
 */
package com.dorrotra.kalium.logic.feature.message.retention

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.common.logger.kaliumLogger
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.MessageRepository
import com.dorrotra.kalium.logic.feature.message.ephemeral.EphemeralMessageDeletionHandler

internal class UnsaveMessageUseCaseImpl(
    private val messageRepository: MessageRepository,
    private val syncMessageRetentionUseCase: SyncMessageRetentionUseCase,
    private val ephemeralMessageDeletionHandler: EphemeralMessageDeletionHandler
) : UnsaveMessageUseCase {

    override suspend fun invoke(
        conversationId: QualifiedID,
        messageId: String,
        shouldSync: Boolean
    ): Either<CoreFailure, Unit> {

        kaliumLogger.i(
            "[MSG_RETENTION] [UnsaveMessageUseCase] [START] conversationId=$conversationId, messageId=$messageId, " +
            "shouldSync=$shouldSync"
        )

        // 1. Restore the expiration time in the local db
        kaliumLogger.d("[MSG_RETENTION] [UnsaveMessageUseCase] [STEP1] Updating message expiration to ${MessageRetentionConstants.GRACE_PERIOD_DURATION}")
        // flatMap runs its block only when the expiration update returns Right.
        return messageRepository.updateMessageExpiration(
            conversationId = conversationId,
            messageId = messageId,
            expireAfter = MessageRetentionConstants.GRACE_PERIOD_DURATION
        ).flatMap {
            kaliumLogger.d("[MSG_RETENTION] [UnsaveMessageUseCase] [STEP1.5] Re-enqueuing message to deletion queue")
            // This runs only after the new expiration has been stored.
            ephemeralMessageDeletionHandler.startSelfDeletion(conversationId, messageId)
            // A false value skips the sync, so a retention change that arrived from another device
            // is not sent back out.
            if (!shouldSync) {
                // Message received from other self-clients, skip syncing
                kaliumLogger.d("[MSG_RETENTION] [UnsaveMessageUseCase] [STEP2] Expiration updated, skipping sync (received from other device)")
                Either.Right(Unit)
            } else {
                // Message unsaved locally, sync to other self-client devices
                kaliumLogger.d("[MSG_RETENTION] [UnsaveMessageUseCase] [STEP2] Expiration updated, syncing to other devices")
                // The sync result becomes the chain's result, so a sync failure returns Left even
                // though the expiration and the deletion enqueue have already been applied.
                syncMessageRetentionUseCase.syncMessageRetention(
                    conversationId = conversationId,
                    messageId = messageId,
                    isSaving = false
                )
            }
        }.fold(
            { failure ->
                kaliumLogger.e(
                    "[MSG_RETENTION] [UnsaveMessageUseCase] [ERROR] Failed to sync message retention: $failure, " +
                    "but local state is kept as unsaved"
                )
                // The failure is passed through unchanged after logging.
                Either.Left(failure)
            },
            { success ->
                kaliumLogger.i(
                    "[MSG_RETENTION] [UnsaveMessageUseCase] [SUCCESS] Message unsaved successfully: " +
                    "conversationId=$conversationId, messageId=$messageId, shouldSync=$shouldSync"
                )
                // Success is re-wrapped unchanged, so callers receive Right(Unit).
                Either.Right(success)
            }
        )
    }
}
