package com.dorrotra.android.ui.home.conversations

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The conversation the conversation screen shows. */
data class ConversationNavArgs(val conversationId: QualifiedID)
