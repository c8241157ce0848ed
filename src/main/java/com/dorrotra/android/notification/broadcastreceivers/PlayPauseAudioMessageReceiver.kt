/*
 * The base class injects the player and the scope. onReceive then launches the toggle on the
 * application scope and returns without waiting for it.
 */
package com.dorrotra.android.notification.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorrotra.android.di.ApplicationScope
import com.dorrotra.android.media.audiomessage.ConversationAudioMessagePlayer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Pauses the audio message that plays, or plays the paused one on (its notification's play/pause). */
@AndroidEntryPoint(BroadcastReceiver::class)
class PlayPauseAudioMessageReceiver : Hilt_PlayPauseAudioMessageReceiver() {

    @Inject
    lateinit var audioMessagePlayer: ConversationAudioMessagePlayer

    @Inject
    @field:ApplicationScope
    lateinit var coroutineScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        // Sets the lateinit fields before they are read.
        super.onReceive(context, intent)
        // Neither the action nor the extras are read, so every broadcast here toggles playback.
        coroutineScope.launch { audioMessagePlayer.resumeOrPauseCurrentlyPlayingAudioMessage() }
    }
}
