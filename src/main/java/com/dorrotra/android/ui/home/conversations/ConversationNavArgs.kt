package com.dorrotra.android.ui.home.conversations

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The conversation the conversation screen shows, and the message a search led to, if any. */
data class ConversationNavArgs(val conversationId: QualifiedID, val searchedMessageId: String? = null)
