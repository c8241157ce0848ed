package com.dorrotra.kalium.persistence.dao.asset

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

/**
 * An image message of a conversation's media gallery, with where its asset is stored locally.
 */
data class AssetMessageEntity(
    val time: Instant,
    val username: String?,
    val messageId: String,
    val conversationId: QualifiedIDEntity,
    val assetId: String,
    val width: Int,
    val height: Int,
    val dataPath: String?,
    val isSelfAsset: Boolean
)
