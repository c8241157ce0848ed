/*
 * Collects the notifications to show. Each conversation whose mute status is ALL_ALLOWED is
 * queried for its visible messages after its last notified date. Messages sent by the self user
 * are dropped, and conversations left with none are skipped.
 */
package com.dorrotra.kalium.logic.feature.message

import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.logic.data.notification.LocalNotification
import com.dorrotra.kalium.logic.data.notification.LocalNotificationMessage
import com.dorrotra.kalium.persistence.ConversationsQueries
import com.dorrotra.kalium.persistence.MessagesQueries
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

/**
 * The notifications the account has to show: for each conversation that is not muted, the visible
 * messages of others that came after the conversation was last notified of, oldest first.
 */
class GetNotificationsUseCase internal constructor(
    private val conversationsQueries: ConversationsQueries,
    private val messagesQueries: MessagesQueries
) {
    operator fun invoke(): List<LocalNotification> =
        conversationsQueries.selectAllConversations().executeAsList()
            .filter { it.muted_status == ConversationEntity.MutedStatus.ALL_ALLOWED }
            .mapNotNull { conversation ->
                val messages = messagesQueries.selectMessagesByConversationIdAndVisibilityAfterDate(
                    conversation.qualified_id, listOf(MessageEntity.Visibility.VISIBLE), conversation.last_notified_date ?: Instant.DISTANT_PAST
                ).executeAsList().filter { !it.isSelfMessage }
                // mapNotNull drops conversations with nothing new. asReversed gives a reversed
                // view rather than a copy, which flips the order the query returned.
                if (messages.isEmpty()) null
                else LocalNotification(
                    conversation.qualified_id.toModel(), conversation.name,
                    messages.asReversed().map { LocalNotificationMessage(it.id, it.senderName, it.text, it.date) }
                )
            }
}
