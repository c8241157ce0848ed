package com.dorrotra.android.navigation

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import javax.inject.Inject

class LoginTypeSelector @Inject constructor(
    private val coreLogic: CoreLogic,
    private val useNewLoginForDefaultBackend: Boolean
) {

    /**
     * The new login flow replaces the welcome and login screens where the default backend is used
     * and the build says so; any other backend keeps the old screens.
     */
    fun canUseNewLogin(serverLinks: ServerConfig.Links = ServerConfig.DEFAULT): Boolean =
        useNewLoginForDefaultBackend && serverLinks == ServerConfig.DEFAULT
}
