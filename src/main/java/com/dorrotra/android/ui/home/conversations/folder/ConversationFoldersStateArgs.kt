package com.dorrotra.android.ui.home.conversations.folder

/**
 * What the folder picker starts from: the folder the conversation is in now, if any.
 */
class ConversationFoldersStateArgs(val selectedFolderId: String? = null)
