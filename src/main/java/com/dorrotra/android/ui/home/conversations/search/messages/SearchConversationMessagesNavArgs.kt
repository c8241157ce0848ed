package com.dorrotra.android.ui.home.conversations.search.messages

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The conversation whose messages are searched. */
data class SearchConversationMessagesNavArgs(val conversationId: QualifiedID)
