/*
 * Streams the reactions of one message as MessageReaction values, re-emitted whenever the query's
 * data changes.
 */
package com.dorrotra.kalium.logic.feature.message

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.persistence.ReactionsQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Who reacted to a message with which emoji. */
class ObserveMessageReactionsUseCase internal constructor(
    private val selfUserId: QualifiedID,
    private val reactionsQueries: ReactionsQueries
) {
    /**
     * Rows are listed on Dispatchers.IO. isSelfUser compares each row's user id, converted to the
     * model, with selfUserId.
     */
    operator fun invoke(conversationId: QualifiedID, messageId: String): Flow<List<MessageReaction>> =
        reactionsQueries.selectMessageReactionsByConversationIdAndMessageId(messageId, conversationId.toDao()).asFlow().mapToList(Dispatchers.IO).map { rows ->
            rows.map { MessageReaction(it.emoji, it.userId.toModel(), it.name, it.userId.toModel() == selfUserId) }
        }

    /**
     * userName may be null.
     */
    data class MessageReaction(val emoji: String, val userId: QualifiedID, val userName: String?, val isSelfUser: Boolean)
}
