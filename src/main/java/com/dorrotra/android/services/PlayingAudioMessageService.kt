/*
 * Runs as a foreground service from onCreate and keeps one notification, under one fixed id, in
 * step with the player's flow. While a message plays, the notification shows pause and cannot be
 * dismissed. While it is paused, it shows play. Any other state, including no message at all,
 * stops the service.
 */
package com.dorrotra.android.services

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dorrotra.android.R
import com.dorrotra.android.media.audiomessage.AudioMediaPlayingState
import com.dorrotra.android.media.audiomessage.ConversationAudioMessagePlayer
import com.dorrotra.android.notification.NotificationChannelsManager
import com.dorrotra.android.notification.broadcastreceivers.PlayPauseAudioMessageReceiver
import com.dorrotra.android.notification.broadcastreceivers.StopAudioMessageReceiver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The foreground service of the audio message that plays: its notification shows the message with
 * play/pause and stop (PlayPauseAudioMessageReceiver, StopAudioMessageReceiver), follows the player
 * and ends with the playing.
 */
@AndroidEntryPoint(Service::class)
class PlayingAudioMessageService : Hilt_PlayingAudioMessageService() {

    @Inject
    lateinit var audioMessagePlayer: ConversationAudioMessagePlayer

    @Inject
    lateinit var notificationChannelsManager: NotificationChannelsManager

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope. Main makes notify and
     * stopSelf run on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        // Runs before startForeground, whose notification posts to AUDIO_MESSAGE_CHANNEL_ID.
        notificationChannelsManager.createRegularChannels()
        // Starts as playing. The first value the flow emits then redraws the notification if the
        // message is paused.
        startForeground(NOTIFICATION_ID, notification(playing = true))
        scope.launch {
            // A null pair or a null second element falls to the else branch. For example, a pair
            // whose state is Paused calls notify(false).
            audioMessagePlayer.playingAudioMessage.collect { playing ->
                when (playing?.second?.audioMediaPlayingState) {
                    AudioMediaPlayingState.Playing -> notify(playing = true)
                    AudioMediaPlayingState.Paused -> notify(playing = false)
                    else -> stopSelf()
                }
            }
        }
    }

    /**
     * Reuses NOTIFICATION_ID, so each update replaces the foreground notification instead of
     * adding another.
     */
    private fun notify(playing: Boolean) = NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification(playing))

    private fun notification(playing: Boolean): Notification {
        val views = RemoteViews(packageName, R.layout.notification_playing_audio_message).apply {
            setTextViewText(R.id.title, getString(R.string.notification_audio_message_body))
            setImageViewResource(R.id.play_pause, if (playing) R.drawable.ic_pause else R.drawable.ic_play)
            setOnClickPendingIntent(R.id.play_pause, broadcast(PlayPauseAudioMessageReceiver::class.java))
            setOnClickPendingIntent(R.id.stop, broadcast(StopAudioMessageReceiver::class.java))
        }
        // The notification is ongoing only while playing, so a paused one can be swiped away. It
        // is silent, so updates make no sound.
        return NotificationCompat.Builder(this, NotificationChannelsManager.AUDIO_MESSAGE_CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon_small)
            .setCustomContentView(views)
            .setOngoing(playing)
            .setSilent(true)
            .build()
    }

    /**
     * Both receivers share request code 0, but their intents name different components, so the two
     * PendingIntents stay distinct.
     */
    private fun broadcast(receiver: Class<*>): PendingIntent =
        PendingIntent.getBroadcast(this, 0, Intent(this, receiver), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    override fun onDestroy() {
        // The scope is cancelled first, so no collector posts after the service is gone.
        scope.cancel()
        super.onDestroy()
    }

    /** A started service: nothing binds to it. */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val NOTIFICATION_ID = 0xa0d
    }
}
