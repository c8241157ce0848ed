package com.dorrotra.android.ui.home.conversations.search

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The group that members are added to. */
data class AddMembersSearchNavArgs(val conversationId: QualifiedID)
