package com.dorrotra.android.ui.debug

import android.content.BroadcastReceiver
import com.dorrotra.android.feature.StartPersistentWebsocketIfNecessaryUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class StartServiceReceiver : Hilt_StartServiceReceiver() {

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var startPersistentWebSocketService: StartPersistentWebsocketIfNecessaryUseCase
}
