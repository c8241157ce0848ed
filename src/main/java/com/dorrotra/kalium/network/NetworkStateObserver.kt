package com.dorrotra.kalium.network

import kotlin.time.Duration
import kotlinx.coroutines.flow.StateFlow

/**
 * Tells whether the device can reach the network.
 */
interface NetworkStateObserver {
    fun observeNetworkState(): StateFlow<NetworkState>

    /**
     * Returns at once while the device has internet; otherwise waits until it has again, at most
     * [delay] long.
     */
    suspend fun delayUntilConnectedWithInternetAgain(delay: Duration)
}

sealed interface NetworkState {
    data object ConnectedWithInternet : NetworkState
    data object ConnectedWithoutInternet : NetworkState
    data object NotConnected : NetworkState
}
