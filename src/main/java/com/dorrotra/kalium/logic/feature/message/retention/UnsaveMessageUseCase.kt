package com.dorrotra.kalium.logic.feature.message.retention

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID

/**
 * Pass shouldSync = false when handling a retention change that came from another own device.
 * Otherwise the change would be echoed back to the other devices as a new signal.
 */
interface UnsaveMessageUseCase {
    /**
     * Unsaves a message by restoring its expiration time and optionally syncing to other self-clients.
     *
     * This operation:
     * 1. Updates the message expiration in local database to GRACE_PERIOD_DURATION
     * 2. If shouldSync is true, sends a signaling message to sync retention state to other self-clients
     *
     * @param conversationId The conversation containing the message
     * @param messageId The message to unsave
     * @param shouldSync If true, sync retention to other clients; if false, skip sync (for received signaling)
     * @return Either.Right(Unit) on success, Either.Left(CoreFailure) on failure
     */
    suspend operator fun invoke(
        conversationId: QualifiedID,
        messageId: String,
        shouldSync: Boolean = true
    ): Either<CoreFailure, Unit>
}
