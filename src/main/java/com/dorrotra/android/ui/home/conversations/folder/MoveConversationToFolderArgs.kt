package com.dorrotra.android.ui.home.conversations.folder

import com.dorrotra.kalium.logic.data.id.QualifiedID

/**
 * Which conversation is moved into a folder, and out of which folder.
 */
class MoveConversationToFolderArgs(val conversationId: QualifiedID, val currentFolderId: String?)
