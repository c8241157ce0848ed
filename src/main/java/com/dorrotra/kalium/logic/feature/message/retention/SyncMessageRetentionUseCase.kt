package com.dorrotra.kalium.logic.feature.message.retention

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID

/**
 * Use case to sync message retention to other devices.
 */
interface SyncMessageRetentionUseCase {
    /**
     * Sync message retention state to other devices.
     * 
     * @param conversationId The conversation ID
     * @param messageId The message ID to sync
     * @param isSaving True if saving the message (set infinite retention), false if unsaving
     * @return Either a CoreFailure or Unit on success
     */
    suspend fun syncMessageRetention(
        conversationId: QualifiedID,
        messageId: String,
        isSaving: Boolean
    ): Either<CoreFailure, Unit>
}
