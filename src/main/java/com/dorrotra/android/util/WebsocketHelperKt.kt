package com.dorrotra.android.util

import android.content.Context
import com.dorrotra.android.BuildConfig
import com.dorrotra.android.util.extension.isGoogleServicesAvailable

/**
 * Websocket is on by default when the build enables it or when Google services are unavailable.
 */
fun isWebsocketEnabledByDefault(context: Context): Boolean =
    BuildConfig.WEBSOCKET_ENABLED_BY_DEFAULT || !context.isGoogleServicesAvailable()
