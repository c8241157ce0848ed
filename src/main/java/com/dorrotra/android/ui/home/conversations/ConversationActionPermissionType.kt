package com.dorrotra.android.ui.home.conversations

/** The composer's actions that need a permission of the platform first. */
enum class ConversationActionPermissionType { ChooseImage, ChooseFile, RecordAudio }
