package com.dorrotra.android.ui.home.messagecomposer.model

import com.dorrotra.android.ui.home.conversations.model.AssetBundle
import com.dorrotra.kalium.logic.data.id.QualifiedID

/** What the composer hands on to be sent. */
sealed interface MessageBundle {
    val conversationId: QualifiedID

    data class Text(override val conversationId: QualifiedID, val message: String, val quotedMessageId: String? = null) : MessageBundle

    data class Edit(override val conversationId: QualifiedID, val originalMessageId: String, val newContent: String) : MessageBundle

    /** A file, image, sketch or recording; an audio one with its length. */
    data class Attachment(override val conversationId: QualifiedID, val assetBundle: AssetBundle, val audioLengthInMs: Long = 0) : MessageBundle
}
