package com.dorrotra.android.ui.authentication.create.overview

import com.dorrotra.kalium.logic.configuration.server.ServerConfig

/** The backend the account is created on; null for the default one. */
data class CreateAccountOverviewNavArgs(val customServerConfig: ServerConfig.Links? = null)
