package com.dorrotra.kalium.logic.feature.message

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ConversationsQueries

/** Marks the messages of a conversation (of all conversations without one) as notified, up to its newest message. */
class MarkMessagesAsNotifiedUseCase internal constructor(private val conversationsQueries: ConversationsQueries) {
    operator fun invoke(conversationId: QualifiedID?) {
        if (conversationId != null) conversationsQueries.updateConversationNotificationsDateWithTheLastMessage(conversationId.toDao())
        else conversationsQueries.updateAllNotifiedConversationsNotificationsDate()
    }
}
