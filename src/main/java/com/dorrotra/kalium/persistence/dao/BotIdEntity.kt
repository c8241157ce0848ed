package com.dorrotra.kalium.persistence.dao

/**
 * The service a bot user stands for: its id and the provider offering it.
 */
data class BotIdEntity(
    val id: String,
    val provider: String
)
