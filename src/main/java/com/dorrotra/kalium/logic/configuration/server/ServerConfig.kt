package com.dorrotra.kalium.logic.configuration.server

import kotlinx.serialization.Serializable

/**
 * A backend the app can sign in to: its id and the addresses of its services.
 */
data class ServerConfig(
    val id: String,
    val links: Links
) {

    /**
     * The addresses of a backend's services (those of the server configuration table) and whether
     * it runs on premises.
     */
    @Serializable
    data class Links(
        val api: String,
        val accounts: String,
        val webSocket: String,
        val blackList: String,
        val teams: String,
        val website: String,
        val title: String,
        val isOnPremises: Boolean
    )

    companion object {
        /**
         * The default backend. Its addresses are not part of this code base; these name no real
         * host and are reached by nothing yet.
         */
        val DEFAULT = Links(
            api = "https://api.dorrotra.invalid",
            accounts = "https://account.dorrotra.invalid",
            webSocket = "https://websocket.dorrotra.invalid",
            blackList = "https://clientblacklist.dorrotra.invalid",
            teams = "https://teams.dorrotra.invalid",
            website = "https://dorrotra.invalid",
            title = "Production",
            isOnPremises = false
        )
    }
}
