/*
 * Receives a broadcast and, on the IO dispatcher, asks the persistent websocket use case to start
 * its service if needed. The generated parent injects both fields on the first onReceive, so
 * super.onReceive must run before either field is read.
 */
package com.dorrotra.android.ui.debug

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorrotra.android.feature.StartPersistentWebsocketIfNecessaryUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A broadcast (sent by hand while debugging) that starts the persistent websocket service where the settings ask for it. */
@AndroidEntryPoint(BroadcastReceiver::class)
class StartServiceReceiver : Hilt_StartServiceReceiver() {

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var startPersistentWebSocketService: StartPersistentWebsocketIfNecessaryUseCase

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // goAsync keeps the broadcast alive after onReceive returns, until finish is called.
        val pending = goAsync()
        // This scope is created fresh on each broadcast and is not tied to any lifecycle. The
        // pending result is what bounds its work.
        CoroutineScope(dispatcherProvider.io()).launch {
            try {
                startPersistentWebSocketService()
            } finally {
                // Sitting in finally, finish runs even when the use case throws, so the pending
                // broadcast is released in every case.
                pending.finish()
            }
        }
    }
}
