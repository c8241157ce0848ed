package com.dorrotra.android.ui.home.conversations.details.editguestaccess.createPasswordProtectedGuestLink

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The group that gets a guest link with a password. */
data class CreatePasswordGuestLinkNavArgs(val conversationId: QualifiedID)
