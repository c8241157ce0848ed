package com.dorrotra.android.feature

import com.dorrotra.android.services.ServicesManager
import javax.inject.Inject

class StartPersistentWebsocketIfNecessaryUseCase @Inject constructor(
    private val servicesManager: ServicesManager,
    private val shouldStartPersistentWebSocketService: ShouldStartPersistentWebSocketServiceUseCase
)
