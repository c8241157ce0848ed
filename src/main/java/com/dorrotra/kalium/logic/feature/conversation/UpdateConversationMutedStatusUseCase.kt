/*
 * Sends the self user's mute setting to the backend as a number and, only after that succeeds,
 * stores the same status locally with a timestamp.
 */
package com.dorrotra.kalium.logic.feature.conversation

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.logic.data.conversation.MutedConversationStatus
import com.dorrotra.kalium.logic.data.conversation.toApi
import com.dorrotra.kalium.logic.data.conversation.toDao
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationApi
import com.dorrotra.kalium.network.api.authenticated.conversation.MemberStateRequest
import com.dorrotra.kalium.persistence.ConversationsQueries
import kotlinx.datetime.Clock

/**
 * Sets what the self user is notified of in a conversation: on the backend, which keeps it for the
 * account's other devices, then in the account's database.
 */
class UpdateConversationMutedStatusUseCase internal constructor(
    private val conversationsQueries: ConversationsQueries,
    private val conversationApi: ConversationApi
) {
    /**
     * mutedStatusTimestamp defaults to the call time in epoch milliseconds and is stored as a
     * Long, unconverted.
     */
    suspend operator fun invoke(
        conversationId: QualifiedID,
        mutedConversationStatus: MutedConversationStatus,
        mutedStatusTimestamp: Long = Clock.System.now().toEpochMilliseconds()
    ): Either<CoreFailure, Unit> {
        // The domain status is mapped to its database enum once, and that one value feeds both the
        // request and the local write, so the two agree.
        val status = mutedConversationStatus.toDao()
        // The backend receives the database enum's ordinal, its position in declaration order
        // starting at 0. Reordering that enum's constants therefore changes the number that is
        // sent.
        return wrapApiRequest { conversationApi.updateMemberState(conversationId.toApi(), MemberStateRequest(otrMutedStatus = status.ordinal)) }
            .flatMap { wrapStorageRequest { conversationsQueries.updateConversationMutingStatus(status, mutedStatusTimestamp, conversationId.toDao()) } }
    }
}
