/*
 * Flattens one message together with its sender and conversation details into a single row. It
 * carries the message's id, content type, date and self-delete flag, the sender's id, name and
 * preview asset, and the conversation's name, type, muted status and legal hold status. Nullable
 * fields such as text, assetMimeType and isQuotingSelf can be absent in any row. Two Boolean flags
 * sit beside the degraded-conversation and legal-hold state.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

/**
 * Being a data class, rows with equal fields compare equal, and copy() builds a changed row
 * without touching the original.
 */
public data class GetNotificationsMessages(
  public val id: String,
  public val conversationId: QualifiedIDEntity,
  public val contentType: MessageEntity.ContentType,
  public val date: Instant,
  public val senderUserId: QualifiedIDEntity,
  public val isSelfDelete: Boolean,
  public val senderName: String?,
  public val senderPreviewAssetId: QualifiedIDEntity?,
  public val conversationName: String?,
  public val text: String?,
  public val isQuotingSelf: Boolean?,
  public val assetMimeType: String?,
  public val mutedStatus: ConversationEntity.MutedStatus,
  public val conversationType: ConversationEntity.Type,
  public val degradedConversationNotified: Boolean,
  public val legalHoldStatus: ConversationEntity.LegalHoldStatus,
  public val legalHoldStatusChangeNotified: Boolean
)
