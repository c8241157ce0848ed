package com.dorrotra.android.ui.authentication.login

import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import kotlinx.serialization.Serializable

/**
 * The way to the password step of the new login: the backend the user identifier belongs to.
 */
@Serializable
data class LoginPasswordPath(
    val customServerConfig: ServerConfig.Links = ServerConfig.DEFAULT
)
