/*
 * The base class injects the player and the scope. onReceive then launches the stop on the
 * application scope and returns at once.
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

/** Stops the audio message that plays (its notification's stop). */
@AndroidEntryPoint(BroadcastReceiver::class)
class StopAudioMessageReceiver : Hilt_StopAudioMessageReceiver() {

    @Inject
    lateinit var audioMessagePlayer: ConversationAudioMessagePlayer

    @Inject
    @field:ApplicationScope
    lateinit var coroutineScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        // Injection comes first so the fields below are set.
        super.onReceive(context, intent)
        // The intent is not read, so any broadcast to this receiver stops playback.
        coroutineScope.launch { audioMessagePlayer.stopCurrentlyPlayingAudioMessage() }
    }
}
