package com.dorrotra.android.ui.userprofile.service

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.BotService

/** The service whose details are shown, and the conversation it was opened from. */
data class ServiceDetailsNavArgs(val botService: BotService, val conversationId: QualifiedID)
