package com.dorrotra.android.services

import javax.inject.Inject

/**
 * Starts and stops the app's foreground services (calls, the persistent websocket, audio messages).
 */
class ServicesManager @Inject constructor()
