package com.dorrotra.kalium.logic.data.service

import com.dorrotra.kalium.logic.data.user.BotService

/** A service (bot) as its provider describes it. */
data class ServiceDetails(val id: BotService, val name: String, val description: String, val summary: String, val enabled: Boolean)
