package com.dorrotra.android.ui.authentication.create.common

import com.dorrotra.kalium.logic.configuration.server.ServerConfig

/** What the account creation's steps open with: the kind of account, and the backend (null for the default one). */
data class CreateAccountNavArgs(
    val flowType: CreateAccountFlowType,
    val customServerConfig: ServerConfig.Links? = null
)
