package com.dorrotra.kalium.logic.feature.conversation

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ConversationsQueries
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Moves a conversation to the archive or back out of it, in the account's database. (The
 * backend, which keeps the archived state for the account's other devices, is not told yet.)
 */
class UpdateConversationArchivedStatusUseCase internal constructor(private val conversationsQueries: ConversationsQueries) {
    suspend operator fun invoke(
        conversationId: QualifiedID,
        shouldArchiveConversation: Boolean,
        archivedStatusTimestamp: Long = Clock.System.now().toEpochMilliseconds()
    ): Either<CoreFailure, Unit> = wrapStorageRequest {
        conversationsQueries.updateConversationArchivingStatus(
            shouldArchiveConversation, Instant.fromEpochMilliseconds(archivedStatusTimestamp), conversationId.toDao()
        )
    }
}
