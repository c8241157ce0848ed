package com.dorrotra.android.ui.home.conversations.folder

import java.io.Serializable

/** What the folders screen hands back: the message to show about the move, if any. */
data class ConversationFoldersNavBackArgs(val message: String?) : Serializable
