package com.dorrotra.android.feature

import com.dorrotra.android.services.ServicesManager
import javax.inject.Inject

/** Starts the persistent websocket service where an account's setting asks for it, and stops it where none does. */
class StartPersistentWebsocketIfNecessaryUseCase @Inject constructor(
    private val servicesManager: ServicesManager,
    private val shouldStartPersistentWebSocketService: ShouldStartPersistentWebSocketServiceUseCase
) {
    suspend operator fun invoke() {
        if (shouldStartPersistentWebSocketService()) servicesManager.startPersistentWebSocketService()
        else servicesManager.stopPersistentWebSocketService()
    }
}
