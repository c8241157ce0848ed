package com.dorrotra.kalium.network

import android.content.Context

/**
 * The [NetworkStateObserver] over Android's connectivity service.
 */
internal class NetworkStateObserverImpl(private val appContext: Context) : NetworkStateObserver
