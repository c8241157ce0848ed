package com.dorrotra.android.ui.home.conversations.folder

/**
 * What the folder picker starts from.
 */
class ConversationFoldersStateArgs
