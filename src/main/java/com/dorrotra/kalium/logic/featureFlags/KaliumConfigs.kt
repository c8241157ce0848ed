package com.dorrotra.kalium.logic.featureFlags

import com.dorrotra.kalium.logic.configuration.server.ServerConfig

/**
 * The settings the app hands to [com.dorrotra.kalium.logic.CoreLogic]: where the default backend's
 * API ([backendBaseUrl]), the Cells file server ([cellsBaseUrl]) and the directory of the ACME
 * authority that end-to-end identity enrols with ([acmeDiscoveryUrl]) are. Without one, the calls
 * to that server fail. A newly signed-in account keeps a persistent websocket when
 * [isWebSocketEnabledByDefault].
 */
class KaliumConfigs(
    val backendBaseUrl: String? = null,
    val cellsBaseUrl: String? = null,
    val acmeDiscoveryUrl: String? = null,
    val isWebSocketEnabledByDefault: Boolean = false
) {
    /**
     * The API address of the backend whose server configuration is [serverConfigId] (a configuration's id
     * is its API address): [backendBaseUrl] for the default backend, or where none is named.
     */
    fun apiBaseUrl(serverConfigId: String?): String =
        serverConfigId?.takeIf { it != ServerConfig.DEFAULT.api } ?: requireNotNull(backendBaseUrl) { "no backend URL is configured" }
}
