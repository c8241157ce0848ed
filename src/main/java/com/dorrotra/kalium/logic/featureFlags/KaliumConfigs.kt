package com.dorrotra.kalium.logic.featureFlags

/**
 * The settings the app hands to [com.dorrotra.kalium.logic.CoreLogic]: where the backend's API
 * ([backendBaseUrl]) and the Cells file server ([cellsBaseUrl]) are. Without one, the calls to that
 * server fail.
 */
class KaliumConfigs(
    val backendBaseUrl: String? = null,
    val cellsBaseUrl: String? = null
)
