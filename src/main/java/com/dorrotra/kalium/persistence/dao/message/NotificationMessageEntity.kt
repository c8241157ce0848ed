package com.dorrotra.kalium.persistence.dao.message

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import kotlinx.datetime.Instant

/**
 * A message to notify the user of, with what the notification shows about its sender and
 * conversation.
 */
@Suppress("LongParameterList")
data class NotificationMessageEntity(
    val id: String,
    val conversationId: QualifiedIDEntity,
    val contentType: MessageEntity.ContentType,
    val date: Instant,
    val senderUserId: QualifiedIDEntity,
    val isSelfDelete: Boolean,
    val senderName: String?,
    val senderImage: QualifiedIDEntity?,
    val conversationName: String?,
    val text: String?,
    val isQuotingSelf: Boolean,
    val assetMimeType: String?,
    val mutedStatus: ConversationEntity.MutedStatus,
    val conversationType: ConversationEntity.Type,
    val degradedConversationNotified: Boolean,
    val legalHoldStatus: ConversationEntity.LegalHoldStatus,
    val legalHoldStatusChangeNotified: Boolean
)
