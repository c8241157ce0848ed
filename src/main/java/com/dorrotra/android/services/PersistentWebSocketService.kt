package com.dorrotra.android.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Service::class)
class PersistentWebSocketService : Hilt_PersistentWebSocketService() {

    /** A started service: nothing binds to it. */
    override fun onBind(intent: Intent?): IBinder? = null
}
