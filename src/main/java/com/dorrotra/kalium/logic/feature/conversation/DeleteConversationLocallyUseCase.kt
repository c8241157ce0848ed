package com.dorrotra.kalium.logic.feature.conversation

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ConversationsQueries

/**
 * Removes a conversation from this account's database, with what it holds (its messages and members
 * go with it), and leaves the backend as it is. True when there was such a conversation.
 */
class DeleteConversationLocallyUseCase internal constructor(private val conversationsQueries: ConversationsQueries) {
    operator fun invoke(conversationId: QualifiedID): Boolean = conversationsQueries.transactionWithResult {
        val existed = conversationsQueries.selectConversationByQualifiedId(conversationId.toDao()).executeAsOneOrNull() != null
        conversationsQueries.deleteConversation(conversationId.toDao())
        existed
    }
}
