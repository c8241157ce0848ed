package com.dorrotra.android.ui.home.conversations.media

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The conversation whose images and files are shown. */
data class ConversationMediaNavArgs(val conversationId: QualifiedID)
