package com.dorrotra.kalium.logic.featureFlags

/**
 * The settings the app hands to [com.dorrotra.kalium.logic.CoreLogic]: where the backend's API
 * ([backendBaseUrl]), the Cells file server ([cellsBaseUrl]) and the directory of the ACME
 * authority that end-to-end identity enrols with ([acmeDiscoveryUrl]) are. Without one, the calls
 * to that server fail. A newly signed-in account keeps a persistent websocket when
 * [isWebSocketEnabledByDefault].
 */
class KaliumConfigs(
    val backendBaseUrl: String? = null,
    val cellsBaseUrl: String? = null,
    val acmeDiscoveryUrl: String? = null,
    val isWebSocketEnabledByDefault: Boolean = false
)
