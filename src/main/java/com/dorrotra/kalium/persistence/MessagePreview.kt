/*
 * Holds, as one immutable value, what a message preview needs: the message itself, its sender,
 * optional member-change or rename content, the conversation's name, type and mute status, and
 * flags for mentions, quotes, unread state and notification.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

/**
 * As a data class, two previews are equal only when every field matches, and copy can replace
 * single fields; the grouping comments mark which nullable fields apply only to member changes,
 * renames or group conversations.
 */
data class MessagePreview(
    // message info
    val id: String,
    val conversationId: QualifiedIDEntity,
    val contentType: MessageEntity.ContentType,
    val date: Instant,
    val visibility: MessageEntity.Visibility,
    val senderUserId: QualifiedIDEntity,
    val isEphemeral: Boolean,

    // sender info
    val senderName: String?,
    val senderConnectionStatus: ConnectionEntity.State?,
    val senderIsDeleted: Boolean?,
    val selfUserId: QualifiedIDEntity?,
    val isSelfMessage: Boolean,

    // Member change content (if changed)
    val memberChangeList: List<QualifiedIDEntity>?,
    val memberChangeType: MessageEntity.MemberChangeType?,

    // Update name content (if changed)
    val updateConversationName: String?,

    // Conversation info (if group)
    val conversationName: String?,

    // Unread event count info
    val isMentioningSelfUser: Boolean,
    val isQuotingSelfUser: Boolean?,
    // Message content
    val text: String?,
    val assetMimeType: String?,
    val isUnread: Boolean,
    val shouldNotify: Long,
    val mutedStatus: ConversationEntity.MutedStatus?,
    val conversationType: ConversationEntity.Type?
)
