package com.dorrotra.android.ui.home.conversations.messagedetails

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The message whose details are shown, and whether it is the self user's. */
data class MessageDetailsNavArgs(val conversationId: QualifiedID, val messageId: String, val isSelfMessage: Boolean)
