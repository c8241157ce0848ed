package com.dorrotra.kalium.logic.feature.conversation

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.conversation.MutedConversationStatus
import com.dorrotra.kalium.logic.data.conversation.toDao
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ConversationsQueries
import kotlinx.datetime.Clock

/**
 * Sets what the self user is notified of in a conversation, in the account's database. (The
 * backend, which keeps it for the account's other devices, is not told yet.)
 */
class UpdateConversationMutedStatusUseCase internal constructor(private val conversationsQueries: ConversationsQueries) {
    suspend operator fun invoke(
        conversationId: QualifiedID,
        mutedConversationStatus: MutedConversationStatus,
        mutedStatusTimestamp: Long = Clock.System.now().toEpochMilliseconds()
    ): Either<CoreFailure, Unit> = wrapStorageRequest {
        conversationsQueries.updateConversationMutingStatus(mutedConversationStatus.toDao(), mutedStatusTimestamp, conversationId.toDao())
    }
}
