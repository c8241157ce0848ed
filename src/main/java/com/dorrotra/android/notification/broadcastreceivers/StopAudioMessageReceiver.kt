package com.dorrotra.android.notification.broadcastreceivers

import android.content.BroadcastReceiver
import com.dorrotra.android.di.ApplicationScope
import com.dorrotra.android.media.audiomessage.ConversationAudioMessagePlayer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint(BroadcastReceiver::class)
class StopAudioMessageReceiver : Hilt_StopAudioMessageReceiver() {

    @Inject
    lateinit var audioMessagePlayer: ConversationAudioMessagePlayer

    @Inject
    @field:ApplicationScope
    lateinit var coroutineScope: CoroutineScope
}
