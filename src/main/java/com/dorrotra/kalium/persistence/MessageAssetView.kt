/*
 * Holds one row pairing a message's metadata and sender with its optional asset details.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

/**
 * Asset columns, sender name and self user id are nullable, so a row can exist without asset data.
 */
data class MessageAssetView(
    val id: String,
    val conversationId: QualifiedIDEntity,
    val contentType: MessageEntity.ContentType,
    val date: Instant,
    val visibility: MessageEntity.Visibility,
    val senderUserId: QualifiedIDEntity,
    val isEphemeral: Boolean,
    val senderName: String?,
    val selfUserId: QualifiedIDEntity?,
    val isSelfMessage: Boolean,
    val assetId: String?,
    val assetMimeType: String?,
    val assetHeight: Int?,
    val assetWidth: Int?,
    val dataPath: String?
)
