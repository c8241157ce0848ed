package com.dorrotra.android.ui.home.conversations.folder

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The conversation to put in a folder. */
data class ConversationFoldersNavArgs(val conversationId: QualifiedID)
