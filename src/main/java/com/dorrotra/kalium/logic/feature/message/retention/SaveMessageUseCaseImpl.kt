package com.dorrotra.kalium.logic.feature.message.retention

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.logger.kaliumLogger
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.MessageRepository
import com.dorrotra.kalium.logic.feature.message.ephemeral.EphemeralMessageDeletionHandler

/**
 * Use case to save a message permanently.
 * 
 * When a message is saved, its retention is updated to 50 years (infinite),
 * which marks it as "saved".
 * 
 * A sync is sent to other devices to keep the retention state consistent.
 */
internal class SaveMessageUseCaseImpl(
    private val messageRepository: MessageRepository,
    private val syncMessageRetentionUseCase: SyncMessageRetentionUseCase,
    private val ephemeralMessageDeletionHandler: EphemeralMessageDeletionHandler
) : SaveMessageUseCase {
    /**
     * Saving sets expireAfter to PERMANENT_RETENTION_DURATION (18250 days), well above the
     * 7300-day SAVED_MESSAGE_THRESHOLD_MS, so isSaved() is true for the stored message afterwards.
     */
    override suspend fun invoke(
        conversationId: QualifiedID,
        messageId: String,
        shouldSync: Boolean
    ): Either<CoreFailure, Unit> {
        kaliumLogger.i("[MSG_RETENTION] [SaveMessageUseCase] [START] conversationId=$conversationId, messageId=$messageId, shouldSync=$shouldSync")
        
        // Update retention locally first (set to permanent)
        kaliumLogger.d("[MSG_RETENTION] [SaveMessageUseCase] [STEP1] Updating message expiration to ${MessageRetentionConstants.PERMANENT_RETENTION_DURATION}")
        // The local update runs first; if it fails, the deletion queue and other devices are left
        // untouched and that failure is returned.
        val result = messageRepository.updateMessageExpiration(
            conversationId = conversationId,
            messageId = messageId,
            expireAfter = MessageRetentionConstants.PERMANENT_RETENTION_DURATION
        )
        
        return when (result) {
            is Either.Left -> {
                kaliumLogger.e("[MSG_RETENTION] [SaveMessageUseCase] [ERROR] Failed to sync message retention: ${result.value}, but local state is kept as saved")
                Either.Left(result.value)
            }
            is Either.Right -> {
                // Remove message from deletion queue if it was scheduled for deletion
                kaliumLogger.d("[MSG_RETENTION] [SaveMessageUseCase] [STEP1.5] Removing message from deletion queue if exists")
                // Runs only after the new expiration is stored, and whether or not shouldSync is
                // set, so any pending scheduled deletion for this message is dropped.
                ephemeralMessageDeletionHandler.removeFromDeletionQueue(conversationId, messageId)
                
                // Expiration updated successfully
                // If shouldSync is true, sync to other devices; otherwise, skip sync
                // (sync is skipped when shouldSync=false, e.g., when receiving events from other devices)
                if (shouldSync) {
                    kaliumLogger.d("[MSG_RETENTION] [SaveMessageUseCase] [STEP2] Expiration updated, syncing to other devices")
                    val syncResult = syncMessageRetentionUseCase.syncMessageRetention(
                        conversationId = conversationId,
                        messageId = messageId,
                        isSaving = true
                    )
                    
                    // If sync failed, log error but don't revert local state
                    if (syncResult is Either.Left) {
                        kaliumLogger.e("[MSG_RETENTION] [SaveMessageUseCase] [ERROR] Failed to sync message retention: ${syncResult.value}, but local state is kept as saved")
                    }
                    
                    if (syncResult is Either.Right) {
                        kaliumLogger.i("[MSG_RETENTION] [SaveMessageUseCase] [SUCCESS] Message saved successfully: conversationId=$conversationId, messageId=$messageId, shouldSync=$shouldSync")
                    }
                    
                    // The sync outcome is the return value, so a caller can get Left while the
                    // message stays saved locally; nothing is rolled back.
                    syncResult
                } else {
                    // This path applies a change that came from another device; no sync is sent,
                    // and success depends only on the local update.
                    kaliumLogger.d("[MSG_RETENTION] [SaveMessageUseCase] [STEP2] Expiration updated, skipping sync (received from other device)")
                    kaliumLogger.i("[MSG_RETENTION] [SaveMessageUseCase] [SUCCESS] Message saved successfully: conversationId=$conversationId, messageId=$messageId, shouldSync=$shouldSync")
                    Either.Right(Unit)
                }
            }
        }
    }
}
