/*
 * Acts on the accept and decline actions of an incoming call. After the base class injects the
 * fields, onReceive parses the conversation and the account from the extras and hides the
 * incoming-call notification at once. A coroutine on the application scope then gets that
 * account's calls and branches on the intent's action.
 */
package com.dorrotra.android.notification.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorrotra.android.di.ApplicationScope
import com.dorrotra.android.notification.CallNotificationManager
import com.dorrotra.android.ui.calling.CallActivity
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(BroadcastReceiver::class)
class IncomingCallActionReceiver : Hilt_IncomingCallActionReceiver() {

    @Inject
    lateinit var coreLogic: CoreLogic

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var qualifiedIdMapper: QualifiedIdMapper

    @Inject
    @field:ApplicationScope
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var callNotificationManager: CallNotificationManager

    /** Declines the call, or answers it and opens its ongoing screen; its notification goes. */
    override fun onReceive(context: Context, intent: Intent) {
        // Must come first, because it sets the lateinit fields read below.
        super.onReceive(context, intent)
        // If either extra is missing, the method returns early and the notification stays shown.
        val conversationId = qualifiedIdMapper.fromStringToQualifiedID(intent.getStringExtra(CallActivity.EXTRA_CONVERSATION_ID) ?: return)
        val userId = qualifiedIdMapper.fromStringToQualifiedID(intent.getStringExtra(CallActivity.EXTRA_USER_ID) ?: return)
        callNotificationManager.hideIncomingCallNotification(userId, conversationId)
        coroutineScope.launch(dispatcherProvider.default()) {
            val calls = coreLogic.getSessionScope(userId).calls
            // Any other action only hides the notification.
            when (intent.action) {
                ACTION_ACCEPT -> {
                    calls.answerCall(conversationId)
                    // The ongoing-call screen opens only after answerCall returns.
                    context.startActivity(CallActivity.ongoingCallIntent(context, conversationId, userId))
                }
                ACTION_DECLINE -> calls.rejectCall(conversationId)
            }
        }
    }

    companion object {
        /**
         * Broadcasts must carry exactly one of these actions, since onReceive compares them as
         * strings.
         */
        const val ACTION_ACCEPT = "com.dorrotra.android.action.ACCEPT_CALL"
        const val ACTION_DECLINE = "com.dorrotra.android.action.DECLINE_CALL"
    }
}
