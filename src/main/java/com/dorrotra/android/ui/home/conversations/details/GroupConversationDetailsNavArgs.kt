package com.dorrotra.android.ui.home.conversations.details

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The group whose details are shown. */
data class GroupConversationDetailsNavArgs(val conversationId: QualifiedID)
