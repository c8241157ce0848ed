package com.dorrotra.android.services

import android.content.Context
import android.content.Intent
import com.dorrotra.kalium.logic.data.id.QualifiedID
import javax.inject.Inject

/**
 * Starts and stops the app's foreground services (calls, the persistent websocket, audio messages).
 */
class ServicesManager @Inject constructor(private val context: Context) {

    /** Keeps the connection to the backend's websocket open while the app is in the background. */
    fun startPersistentWebSocketService() {
        context.startService(Intent(context, PersistentWebSocketService::class.java))
    }

    fun stopPersistentWebSocketService() {
        context.stopService(Intent(context, PersistentWebSocketService::class.java))
    }

    /** Shows the audio message that plays in its notification, as a foreground service. */
    fun startPlayingAudioMessageService() {
        context.startService(Intent(context, PlayingAudioMessageService::class.java))
    }

    fun stopPlayingAudioMessageService() {
        context.stopService(Intent(context, PlayingAudioMessageService::class.java))
    }

    /** Keeps the notification of the call in [conversationId] of the account [userId] while it lasts. */
    fun startCallService(conversationId: QualifiedID, userId: QualifiedID) {
        context.startService(CallService.intent(context, conversationId, userId))
    }
}
