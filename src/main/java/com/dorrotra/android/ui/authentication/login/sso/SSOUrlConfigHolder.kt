package com.dorrotra.android.ui.authentication.login.sso

import com.dorrotra.kalium.logic.configuration.server.ServerConfig

/**
 * Holds the backend an SSO login was started for while the browser has the user, so the login can
 * finish against it when the deep link comes back.
 */
class SSOUrlConfigHolder {
    private var serverLinks: ServerConfig.Links? = null

    fun get(): ServerConfig.Links? = serverLinks

    fun set(links: ServerConfig.Links) {
        serverLinks = links
    }
}
