/*
 * Keeps the latest reachability in a StateFlow that is built, together with its system callback,
 * the first time either public method is called. Both methods read that one flow: observers get
 * its current value and its changes, while the waiting method suspends on it until an internet
 * state appears or the time runs out. One rule turns capabilities into a state, both for the first
 * read and for every later callback.
 */
package com.dorrotra.kalium.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The [NetworkStateObserver] over Android's connectivity service: the state of the default network,
 * kept up to date by a callback registered on first use.
 */
internal class NetworkStateObserverImpl(private val appContext: Context) : NetworkStateObserver {
    private val connectivityManager by lazy { appContext.getSystemService(ConnectivityManager::class.java) }

    /**
     * Lazy, so the callback is registered once, on first access, and not before a caller needs the
     * state.
     */
    private val state: MutableStateFlow<NetworkState> by lazy {
        // The starting value comes from the active network at that moment; until the callback
        // fires, it is all the flow knows.
        MutableStateFlow(stateOf(connectivityManager.activeNetwork)).also { flow ->
            connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                    // Each capability change recomputes the state from the new capabilities alone.
                    flow.value = stateOf(capabilities)
                }

                override fun onLost(network: Network) {
                    flow.value = NetworkState.NotConnected
                }
            })
        }
    }

    /**
     * No active network, or a network whose capabilities cannot be read, counts as NotConnected.
     */
    private fun stateOf(network: Network?): NetworkState =
        network?.let { connectivityManager.getNetworkCapabilities(it) }?.let(::stateOf) ?: NetworkState.NotConnected

    /**
     * Both flags are needed: a network that offers internet but has not been validated, as behind
     * a sign-in portal, is ConnectedWithoutInternet.
     */
    private fun stateOf(capabilities: NetworkCapabilities): NetworkState =
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        ) NetworkState.ConnectedWithInternet
        else NetworkState.ConnectedWithoutInternet

    override fun observeNetworkState(): StateFlow<NetworkState> = state

    override suspend fun delayUntilConnectedWithInternetAgain(delay: Duration) {
        // first returns at once when the current value already matches. On timeout the null result
        // is dropped, so the caller cannot tell which one ended the wait.
        withTimeoutOrNull(delay) { state.first { it is NetworkState.ConnectedWithInternet } }
    }
}
