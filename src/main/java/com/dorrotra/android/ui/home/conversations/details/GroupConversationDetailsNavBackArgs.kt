package com.dorrotra.android.ui.home.conversations.details

import java.io.Serializable

/** What a conversation hands back to home when it is left: its name, and whether it was deleted. */
data class GroupConversationDetailsNavBackArgs(
    val conversationName: String,
    val isGroupDeleted: Boolean
) : Serializable
