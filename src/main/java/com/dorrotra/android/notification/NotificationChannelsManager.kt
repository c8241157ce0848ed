/*
 * Declares three notification channels and registers them with the system. createRegularChannels
 * builds each one through the private channel helper and passes them to
 * NotificationManagerCompat.createNotificationChannel. The ids in the companion are the ones
 * posted notifications name, as PersistentWebSocketService does with WEBSOCKET_CHANNEL_ID.
 */
package com.dorrotra.android.notification

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.dorrotra.android.R
import javax.inject.Inject
import javax.inject.Singleton

/** The channels the app posts its notifications to: messages, the persistent connection, the audio message that plays. */
@Singleton
class NotificationChannelsManager @Inject constructor(
    private val context: Context,
    private val notificationManagerCompat: NotificationManagerCompat
) {
    /** Creates the channels (creating one again changes nothing). */
    fun createRegularChannels() {
        // Android keeps the importance a channel was first created with, so changing a value here
        // does not affect installs that already have the channel.
        listOf(
            channel(MESSAGE_CHANNEL_ID, R.string.notification_channel_messages, NotificationManagerCompat.IMPORTANCE_HIGH),
            channel(WEBSOCKET_CHANNEL_ID, R.string.settings_keep_connection_to_websocket, NotificationManagerCompat.IMPORTANCE_MIN),
            channel(AUDIO_MESSAGE_CHANNEL_ID, R.string.notification_channel_audio_messages, NotificationManagerCompat.IMPORTANCE_LOW)
        ).forEach(notificationManagerCompat::createNotificationChannel)
    }

    /**
     * The name is resolved when this is called, in the context's current language.
     */
    private fun channel(id: String, @StringRes name: Int, importance: Int) =
        NotificationChannelCompat.Builder(id, importance).setName(context.getString(name)).build()

    companion object {
        const val MESSAGE_CHANNEL_ID = "messages"
        const val WEBSOCKET_CHANNEL_ID = "persistent_websocket"
        const val AUDIO_MESSAGE_CHANNEL_ID = "playing_audio_message"
    }
}
