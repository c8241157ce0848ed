package com.dorrotra.kalium.logic.data.user

/** A service (bot): its id at its provider. */
data class BotService(val id: String, val provider: String)
