/*
 * Returns the id of the active one-to-one conversation with a user. It looks locally first and
 * asks the backend only when nothing is found, storing the reply before returning its id.
 */
package com.dorrotra.kalium.logic.feature.conversation

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.logic.data.conversation.qualifiedId
import com.dorrotra.kalium.logic.data.conversation.storeConversation
import com.dorrotra.kalium.logic.data.conversation.toApi
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationApi
import com.dorrotra.kalium.persistence.UserDatabase

/**
 * The self user's active one-to-one conversation with [otherUserId]'s user; when the account's
 * database has none, the one the backend keeps for the two (made there when they may have one),
 * stored and made the user's active one.
 */
class GetOrCreateOneToOneConversationUseCase internal constructor(
    private val database: UserDatabase,
    private val conversationApi: ConversationApi
) {
    /**
     * Runs in order: local read, then API call, then write. A Left at any step ends the chain and
     * is returned. For example, a local hit returns that row's id with no network call.
     */
    suspend operator fun invoke(otherUserId: QualifiedID): Either<CoreFailure, QualifiedID> =
        wrapStorageRequest { database.conversationsQueries.selectActiveOneOnOneConversation(otherUserId.toDao()).executeAsOneOrNull() }
            .flatMap { local ->
                if (local != null) return@flatMap Either.Right(local.qualified_id.toModel())
                // Reached only on a local miss. The conversation the backend returns is what gets
                // stored, so its id is the one returned.
                wrapApiRequest { conversationApi.getOrCreateOneToOne(otherUserId.toApi()) }.flatMap { conversation ->
                    wrapStorageRequest {
                        // One transaction keeps the conversation row and the user's link to it
                        // together, so neither write is kept without the other.
                        database.transaction {
                            database.storeConversation(conversation)
                            // Records this conversation as the other user's one-to-one
                            // conversation id.
                            database.usersQueries.updateOneOnOnConversationId(conversation.qualifiedId, otherUserId.toDao())
                        }
                        // Runs after the transaction, so the id is returned only once both writes
                        // are done.
                        conversation.qualifiedId.toModel()
                    }
                }
            }
}
