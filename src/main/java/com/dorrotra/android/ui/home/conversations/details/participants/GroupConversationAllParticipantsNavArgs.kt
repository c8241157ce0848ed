package com.dorrotra.android.ui.home.conversations.details.participants

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The group whose participants are listed. */
data class GroupConversationAllParticipantsNavArgs(val conversationId: QualifiedID)
