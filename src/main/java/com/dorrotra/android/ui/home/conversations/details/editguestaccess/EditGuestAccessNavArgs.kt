package com.dorrotra.android.ui.home.conversations.details.editguestaccess

import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The group whose guest access is edited, with its access as the details showed it. */
data class EditGuestAccessNavArgs(val conversationId: QualifiedID, val editGuessAccessParams: EditGuestAccessParams)
