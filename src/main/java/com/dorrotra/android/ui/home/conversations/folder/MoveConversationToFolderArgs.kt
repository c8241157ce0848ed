package com.dorrotra.android.ui.home.conversations.folder

/**
 * Which conversation is moved into a folder.
 */
class MoveConversationToFolderArgs
