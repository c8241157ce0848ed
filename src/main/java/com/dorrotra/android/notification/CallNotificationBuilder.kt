/*
 * Builds the notifications of a call: one for a call that rings and one for a call in progress.
 * Each builder first makes sure its channel exists. It then wires pending intents that open
 * CallActivity for the call or send a broadcast to a receiver, with both the conversation's and
 * the account's ids as extras. Every pending intent of one call uses the same request code,
 * derived from those two ids.
 */
package com.dorrotra.android.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dorrotra.android.R
import com.dorrotra.android.notification.broadcastreceivers.EndOngoingCallReceiver
import com.dorrotra.android.notification.broadcastreceivers.IncomingCallActionReceiver
import com.dorrotra.android.ui.calling.CallActivity
import com.dorrotra.kalium.logic.data.call.Call
import com.dorrotra.kalium.logic.data.id.QualifiedID
import javax.inject.Inject

/**
 * Builds the calls' notifications: the incoming call's, which opens its screen and declines or
 * accepts it, and the ongoing call's, which returns to the call or hangs it up.
 */
class CallNotificationBuilder @Inject constructor(
    private val context: Context
) {
    fun getIncomingCallNotification(call: Call, userId: QualifiedID): Notification {
        // Ensures the high-importance channel exists before the builder posts to its id; this runs
        // on each build, and NotificationManagerCompat does nothing with channels before Android
        // 8.
        channel(INCOMING_CALL_CHANNEL_ID, R.string.calling_label_incoming_call, NotificationManagerCompat.IMPORTANCE_HIGH)
        // The one activity intent serves both the tap and the full-screen intent, so both open the
        // incoming call's screen.
        val screen = activityIntent(CallActivity.incomingCallIntent(context, call.conversationId, userId), requestCode(call.conversationId, userId))
        // The title is the conversation's name, else the caller's name, else a generic caller.
        // Ongoing keeps the notification from being swiped away while it rings. The two actions
        // are broadcasts told apart only by their action string, with icon 0 for none.
        return NotificationCompat.Builder(context, INCOMING_CALL_CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon_small)
            .setContentTitle(call.conversationName ?: call.callerName ?: context.getString(R.string.notification_call_default_caller_name))
            .setContentText(context.getString(R.string.notification_incoming_call_content))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true)
            .setContentIntent(screen)
            .setFullScreenIntent(screen, true)
            .addAction(0, context.getString(R.string.notification_action_decline_call), incomingCallAction(IncomingCallActionReceiver.ACTION_DECLINE, call.conversationId, userId))
            .addAction(0, context.getString(R.string.calling_button_label_accept), incomingCallAction(IncomingCallActionReceiver.ACTION_ACCEPT, call.conversationId, userId))
            .build()
    }

    fun getOngoingCallNotification(conversationName: String?, conversationId: QualifiedID, userId: QualifiedID): Notification {
        channel(ONGOING_CALL_CHANNEL_ID, R.string.notification_group_channel_call_content, NotificationManagerCompat.IMPORTANCE_DEFAULT)
        // The hang-up intent carries no action, only the call's extras, from which
        // EndOngoingCallReceiver learns which call to end.
        val hangUp = Intent(context, EndOngoingCallReceiver::class.java).putCallExtras(conversationId, userId)
        return NotificationCompat.Builder(context, ONGOING_CALL_CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon_small)
            .setContentTitle(conversationName ?: context.getString(R.string.notification_call_default_caller_name))
            .setContentText(context.getString(R.string.notification_ongoing_call_content))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)
            .setContentIntent(activityIntent(CallActivity.ongoingCallIntent(context, conversationId, userId), requestCode(conversationId, userId)))
            .addAction(0, context.getString(R.string.calling_hang_up_call), broadcast(hangUp, requestCode(conversationId, userId)))
            .build()
    }

    private fun channel(id: String, nameId: Int, importance: Int) = NotificationManagerCompat.from(context).createNotificationChannel(
        NotificationChannelCompat.Builder(id, importance).setName(context.getString(nameId)).build()
    )

    private fun incomingCallAction(action: String, conversationId: QualifiedID, userId: QualifiedID) = broadcast(
        Intent(context, IncomingCallActionReceiver::class.java).setAction(action).putCallExtras(conversationId, userId),
        requestCode(conversationId, userId)
    )

    /**
     * with(CallActivity) brings its companion's extra keys and toExtra into scope; putExtra
     * returns the intent, so the result chains.
     */
    private fun Intent.putCallExtras(conversationId: QualifiedID, userId: QualifiedID) = with(CallActivity) {
        putExtra(EXTRA_CONVERSATION_ID, conversationId.toExtra()).putExtra(EXTRA_USER_ID, userId.toExtra())
    }

    // one request code a call of an account, so that the intents of two calls' notifications stay apart
    private fun requestCode(conversationId: QualifiedID, userId: QualifiedID) = (conversationId to userId).hashCode()

    /**
     * FLAG_UPDATE_CURRENT gives a matching pending intent the newest extras, and FLAG_IMMUTABLE
     * keeps the receiving side from changing them. Pending intents match on action and component,
     * not on extras, so only the request code keeps two calls' intents apart.
     */
    private fun broadcast(intent: Intent, requestCode: Int) =
        PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    private fun activityIntent(intent: Intent, requestCode: Int) =
        PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    companion object {
        const val INCOMING_CALL_CHANNEL_ID = "incoming_call"
        const val ONGOING_CALL_CHANNEL_ID = "ongoing_call"
    }
}
