/*
 * Each start command cancels the previous watch and launches a new one on the application scope.
 * The watch reads the established calls once. If this conversation has one, the service goes
 * foreground with the ongoing-call notification, titled by the conversation name or else the
 * caller's name, and waits until the conversation leaves the established list. Unless the job is
 * cancelled, it then removes the notification and stops the service.
 */
package com.dorrotra.android.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.dorrotra.android.di.ApplicationScope
import com.dorrotra.android.notification.CallNotificationBuilder
import com.dorrotra.android.notification.CallNotificationManager
import com.dorrotra.android.ui.calling.CallActivity
import com.dorrotra.android.ui.calling.CallActivity.Companion.toExtra
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The foreground service of an established call: it shows the call's notification (back to the
 * call, hang up) for as long as the call lasts, then stops.
 */
@AndroidEntryPoint(Service::class)
class CallService : Hilt_CallService() {

    @Inject
    lateinit var coreLogic: CoreLogic

    @Inject
    lateinit var callNotificationBuilder: CallNotificationBuilder

    @Inject
    @field:ApplicationScope
    lateinit var coroutineScope: CoroutineScope

    /**
     * Only the conversation from the latest start command is watched.
     */
    private var watch: Job? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val mapper = QualifiedIdMapper(null)
        // Start the service through intent(); a null intent or a missing extra throws here.
        val conversationId = mapper.fromStringToQualifiedID(intent!!.getStringExtra(CallActivity.EXTRA_CONVERSATION_ID)!!)
        val userId = mapper.fromStringToQualifiedID(intent.getStringExtra(CallActivity.EXTRA_USER_ID)!!)
        val calls = coreLogic.getSessionScope(userId).calls
        watch?.cancel()
        watch = coroutineScope.launch {
            // first() takes a single snapshot, so a call not yet established at this moment ends
            // the service without showing a notification.
            val call = calls.observeEstablishedCalls().first().firstOrNull { it.conversationId == conversationId }
            if (call != null) {
                val name = call.conversationName ?: call.callerName
                startForeground(CallNotificationManager.ONGOING_CALL_NOTIFICATION_ID, callNotificationBuilder.getOngoingCallNotification(name, conversationId, userId))
                // Suspends until an emitted list no longer holds this conversation.
                calls.observeEstablishedCalls().first { established -> established.none { it.conversationId == conversationId } }
            }
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
        // The system does not restart the service after its process is killed, so no restart
        // delivers a null intent here.
        return START_NOT_STICKY
    }

    /** A started service: nothing binds to it. */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        fun intent(context: Context, conversationId: QualifiedID, userId: QualifiedID): Intent =
            Intent(context, CallService::class.java)
                .putExtra(CallActivity.EXTRA_CONVERSATION_ID, conversationId.toExtra())
                .putExtra(CallActivity.EXTRA_USER_ID, userId.toExtra())
    }
}
