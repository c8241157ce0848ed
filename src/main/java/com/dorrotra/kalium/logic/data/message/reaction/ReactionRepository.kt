/*
 * Reads, stores and removes emoji reactions through the reaction queries. Each query runs inside
 * storage, which produces the Either the interface returns. Every id is converted to its database
 * form with toDao before the query. The self user's id is fixed at construction, so the read only
 * sees that user's rows, while writes name the sender explicitly.
 */
package com.dorrotra.kalium.logic.data.message.reaction

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.message.storage
import com.dorrotra.kalium.persistence.ReactionsQueries
import kotlinx.datetime.Instant

/** The emoji reactions stored for messages, one row per sender and emoji. */
interface ReactionRepository {
    suspend fun getSelfUserReactionsForMessage(messageId: String, conversationId: QualifiedID): Either<CoreFailure, Set<String>>
    suspend fun persistReaction(messageId: String, conversationID: QualifiedID, senderUserId: QualifiedID, date: Instant, emoji: String): Either<CoreFailure, Unit>
    suspend fun deleteReaction(messageId: String, conversationID: QualifiedID, senderUserId: QualifiedID, reaction: String): Either<CoreFailure, Unit>
}

internal class ReactionRepositoryImpl(
    private val selfUserId: QualifiedID,
    private val reactionsQueries: ReactionsQueries
) : ReactionRepository {

    /**
     * Selects this message's rows in this conversation sent by selfUserId and keeps only the
     * emoji. toSet merges duplicate emojis into one entry, and no rows give an empty set.
     */
    override suspend fun getSelfUserReactionsForMessage(messageId: String, conversationId: QualifiedID): Either<CoreFailure, Set<String>> =
        storage {
            reactionsQueries.selectByMessageIdAndConversationIdAndSenderId(messageId, conversationId.toDao(), selfUserId.toDao())
                .executeAsList().map { it.emoji }.toSet()
        }

    /**
     * The date is stored as the ISO-8601 text from Instant.toString(). The emoji goes before the
     * date in the query's argument order.
     */
    override suspend fun persistReaction(
        messageId: String, conversationID: QualifiedID, senderUserId: QualifiedID, date: Instant, emoji: String
    ): Either<CoreFailure, Unit> =
        storage { reactionsQueries.insertReaction(messageId, conversationID.toDao(), senderUserId.toDao(), emoji, date.toString()) }

    /**
     * Matches on message, conversation, sender and emoji, so the same sender's other emojis stay.
     */
    override suspend fun deleteReaction(
        messageId: String, conversationID: QualifiedID, senderUserId: QualifiedID, reaction: String
    ): Either<CoreFailure, Unit> =
        storage { reactionsQueries.deleteReaction(messageId, conversationID.toDao(), senderUserId.toDao(), reaction) }
}
