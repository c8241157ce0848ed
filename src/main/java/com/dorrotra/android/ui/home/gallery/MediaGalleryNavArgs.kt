package com.dorrotra.android.ui.home.gallery

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The image message shown full size. */
data class MediaGalleryNavArgs(val conversationId: QualifiedID, val messageId: String)
