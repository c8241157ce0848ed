package com.dorrotra.android.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.dorrotra.android.R
import com.dorrotra.android.notification.NotificationChannelsManager
import com.dorrotra.android.notification.WireNotificationManager
import com.dorrotra.kalium.logic.CoreLogic
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Holds the connection to the backend while the app is in the background, for the accounts whose
 * persistent websocket setting is on: a foreground service with its notification that, while it
 * runs, reads each such account's event stream (the backend stand-in serves it over HTTP) and
 * notifies of what is new.
 */
@AndroidEntryPoint(Service::class)
class PersistentWebSocketService : Hilt_PersistentWebSocketService() {

    @Inject
    lateinit var coreLogic: CoreLogic

    @Inject
    lateinit var wireNotificationManager: WireNotificationManager

    @Inject
    lateinit var notificationChannelsManager: NotificationChannelsManager

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        notificationChannelsManager.createRegularChannels()
        val notification = NotificationCompat.Builder(this, NotificationChannelsManager.WEBSOCKET_CHANNEL_ID)
            .setSmallIcon(R.drawable.websocket_notification_icon_small)
            .setContentTitle(getString(R.string.settings_keep_connection_to_websocket))
            .setContentText(getString(R.string.settings_keep_connection_to_websocket_description))
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        scope.launch {
            coreLogic.getGlobalScope().observePersistentWebSocketConnectionStatus().collectLatest { statuses ->
                val accounts = statuses.filter { it.isPersistentWebSocketEnabled }.map { it.userId }
                while (true) {
                    accounts.forEach { wireNotificationManager.fetchAndShowNotificationsOnce(it) }
                    delay(POLL_INTERVAL)
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /** A started service: nothing binds to it. */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val NOTIFICATION_ID = 0x7e5
        private val POLL_INTERVAL = 2.seconds
    }
}
