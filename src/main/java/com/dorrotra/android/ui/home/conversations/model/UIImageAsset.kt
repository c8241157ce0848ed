package com.dorrotra.android.ui.home.conversations.model

import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.datetime.Instant

/** An image of the conversation, for the media screens. */
data class UIImageAsset(
    val messageId: String,
    val conversationId: QualifiedID,
    val assetId: String,
    val localPath: String?,
    val username: String,
    val time: Instant
)
