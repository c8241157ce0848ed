package com.dorrotra.android.ui.home.conversations.details.editselfdeletingmessages

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The group whose self-deleting timer is set. */
data class EditSelfDeletingMessagesNavArgs(val conversationId: QualifiedID)
