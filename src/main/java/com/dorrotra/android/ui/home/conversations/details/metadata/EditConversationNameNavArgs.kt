package com.dorrotra.android.ui.home.conversations.details.metadata

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The group that is renamed. */
data class EditConversationNameNavArgs(val conversationId: QualifiedID)
