/*
 * Sends the archived flag to the backend in a member-state request and, only after that succeeds,
 * stores the flag locally with a timestamp.
 */
package com.dorrotra.kalium.logic.feature.conversation

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.logic.data.conversation.toApi
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationApi
import com.dorrotra.kalium.network.api.authenticated.conversation.MemberStateRequest
import com.dorrotra.kalium.persistence.ConversationsQueries
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Moves a conversation to the archive or back out of it: on the backend, which keeps it for the
 * account's other devices, then in the account's database.
 */
class UpdateConversationArchivedStatusUseCase internal constructor(
    private val conversationsQueries: ConversationsQueries,
    private val conversationApi: ConversationApi
) {
    /**
     * archivedStatusTimestamp defaults to the time of the call in epoch milliseconds; a caller can
     * pass its own time instead.
     */
    suspend operator fun invoke(
        conversationId: QualifiedID,
        shouldArchiveConversation: Boolean,
        archivedStatusTimestamp: Long = Clock.System.now().toEpochMilliseconds()
    ): Either<CoreFailure, Unit> =
        wrapApiRequest { conversationApi.updateMemberState(conversationId.toApi(), MemberStateRequest(otrArchived = shouldArchiveConversation)) }
            .flatMap {
                // Storage errors also become a Left, so the result fails if either step fails. A
                // storage failure after the backend accepted leaves the backend and the database
                // disagreeing.
                wrapStorageRequest {
                    // The epoch milliseconds become an Instant here, so a value of 1000 is stored
                    // as one second after the epoch.
                    conversationsQueries.updateConversationArchivingStatus(
                        shouldArchiveConversation, Instant.fromEpochMilliseconds(archivedStatusTimestamp), conversationId.toDao()
                    )
                }
            }
}
