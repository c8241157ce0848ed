package com.dorrotra.android.ui.home.conversations.folder

import java.io.Serializable

/** What the new-folder screen hands back: the folder made. */
data class NewConversationFolderNavBackArgs(val folderName: String, val folderId: String) : Serializable
