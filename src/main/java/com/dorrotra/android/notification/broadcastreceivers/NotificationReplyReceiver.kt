/*
 * After the base class injects the fields, onReceive reads the reply text from the RemoteInput
 * results and both ids from the extras. It then holds the broadcast open with goAsync while an IO
 * coroutine sends the text and marks the conversation notified.
 */
package com.dorrotra.android.notification.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Sends the reply typed in a message notification into its conversation, from the account the notification is for. */
@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationReplyReceiver : Hilt_NotificationReplyReceiver() {

    @Inject
    lateinit var coreLogic: CoreLogic

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var qualifiedIdMapper: QualifiedIdMapper

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // If the reply text, the conversation or the account is missing, nothing is sent.
        val text = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(KEY_TEXT_REPLY)?.toString() ?: return
        val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)?.let(qualifiedIdMapper::fromStringToQualifiedID) ?: return
        val userId = intent.getStringExtra(EXTRA_RECEIVER_ID)?.let(qualifiedIdMapper::fromStringToQualifiedID) ?: return
        // goAsync lets the work outlive onReceive, and the pending result must be finished exactly
        // once.
        val pending = goAsync()
        CoroutineScope(dispatcherProvider.io()).launch {
            try {
                val messages = coreLogic.getSessionScope(userId).messages
                messages.sendTextMessage(conversationId, text)
                // This is skipped when sending throws, because it follows the send in the same
                // try.
                messages.markMessagesAsNotified(conversationId)
            } finally {
                // Placed in finally so the broadcast is finished even when sending or marking
                // throws.
                pending.finish()
            }
        }
    }

    companion object {
        /**
         * The RemoteInput key the reply action must use.
         */
        const val KEY_TEXT_REPLY = "key_text_notification_reply"
        const val EXTRA_CONVERSATION_ID = "conversation_id_extra"
        const val EXTRA_RECEIVER_ID = "receiver_id_extra"
    }
}
