package com.dorrotra.kalium.persistence.dao.conversation

import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

/**
 * A conversation of the conversation list: its details, unread event counts, draft and last
 * message (the last two only for conversations that are not archived).
 */
data class ConversationDetailsWithEventsEntity(
    val conversationViewEntity: ConversationViewEntity,
    val unreadEvents: UnreadEvents,
    val hasNewActivitiesToShow: Boolean,
    val messageDraft: MessageDraft?,
    val lastMessage: LastMessage?
) {
    data class UnreadEvents(
        val knocks: Long,
        val missedCalls: Long,
        val mentions: Long,
        val replies: Long,
        val messages: Long
    )

    data class MessageDraft(
        val text: String?,
        val editMessageId: String?,
        val quotedMessageId: String?,
        val mentions: List<MessageEntity.Mention>
    )

    @Suppress("LongParameterList")
    data class LastMessage(
        val id: String,
        val contentType: MessageEntity.ContentType?,
        val date: Instant?,
        val visibility: MessageEntity.Visibility?,
        val senderUserId: QualifiedIDEntity?,
        val isEphemeral: Boolean,
        val senderName: String?,
        val senderConnectionStatus: ConnectionEntity.State?,
        val senderIsDeleted: Boolean,
        val isSelfMessage: Boolean,
        val memberChangeList: List<QualifiedIDEntity>,
        val memberChangeType: MessageEntity.MemberChangeType?,
        val updatedConversationName: String?,
        val isMentioningSelfUser: Boolean,
        val isQuotingSelfUser: Boolean,
        val text: String?,
        val assetMimeType: String?
    )
}
