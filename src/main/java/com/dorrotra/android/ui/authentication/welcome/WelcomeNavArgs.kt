package com.dorrotra.android.ui.authentication.welcome

import com.dorrotra.kalium.logic.configuration.server.ServerConfig

/** The backend the welcome screen is for; null for the default one. */
data class WelcomeNavArgs(val customServerConfig: ServerConfig.Links? = null)
