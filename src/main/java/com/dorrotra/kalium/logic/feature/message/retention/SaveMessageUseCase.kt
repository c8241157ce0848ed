package com.dorrotra.kalium.logic.feature.message.retention

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID

/**
 * Use case to save a message permanently (set infinite retention).
 * When a message is saved, its retention is set to permanent (MessageRetentionConstants.PERMANENT_RETENTION_DURATION)
 * and a sync is sent to other devices.
 */
interface SaveMessageUseCase {
    /**
     * Save a message permanently by setting infinite retention.
     * 
     * @param conversationId The conversation ID
     * @param messageId The message ID to save
     * @param shouldSync If true (default), sync the retention change to other devices.
     *                   If false, only update local state (used when processing events from other devices).
     * @return Either a CoreFailure or Unit on success
     */
    suspend operator fun invoke(
        conversationId: QualifiedID,
        messageId: String,
        shouldSync: Boolean = true
    ): Either<CoreFailure, Unit>
}
