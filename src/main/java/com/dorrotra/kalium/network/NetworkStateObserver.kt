package com.dorrotra.kalium.network

/**
 * Tells whether the device can reach the network.
 */
interface NetworkStateObserver
