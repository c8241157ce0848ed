package com.dorrotra.android.ui.home.conversations.folder

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The conversation to put in a folder, and the folder it is in now, if any. */
data class ConversationFoldersNavArgs(val conversationId: QualifiedID, val currentFolderId: String? = null)
