/*
 * Posts and removes message notifications. handleNotification turns each LocalNotification into
 * one notification, using the account's id string as tag and a hash of the conversation id as id.
 * Posting again for the same conversation of the same account therefore replaces the earlier one,
 * and hideNotification cancels it with the same pair. Each notification opens its conversation
 * when tapped and has a reply action whose text goes to NotificationReplyReceiver.
 */
package com.dorrotra.android.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import com.dorrotra.android.R
import com.dorrotra.android.notification.broadcastreceivers.NotificationReplyReceiver
import com.dorrotra.android.ui.WireActivity
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.home.appLock.LockCodeTimeManager
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.notification.LocalNotification
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Posts the message notifications of an account: one per conversation (tagged with the account),
 * with its new messages (hidden while the app is locked), opening the conversation when tapped and
 * with a reply action.
 */
@Singleton
class MessageNotificationManager @Inject constructor(
    private val context: Context,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationManager: NotificationManager,
    private val lockCodeTimeManager: LockCodeTimeManager
) {
    fun handleNotification(notifications: List<LocalNotification>, userId: QualifiedID) {
        notifications.forEach { conversation ->
            val builder = NotificationCompat.Builder(context, NotificationChannelsManager.MESSAGE_CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon_small)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true)
                .setContentIntent(openConversationIntent(context, conversation.conversationId))
                .addAction(replyAction(conversation.conversationId, userId))
            // The lock state is read once, when the notification is built. While locked, only the
            // placeholder title and text are set, with no messaging style, so no names or message
            // text are shown.
            if (lockCodeTimeManager.isAppLocked().value) {
                builder.setContentTitle(context.getString(R.string.notification_obfuscated_message_title))
                    .setContentText(context.getString(R.string.notification_obfuscated_message_content))
            } else {
                // The style's own person is the one who receives the notification, named by a
                // string; each message below gets its author as a separate person.
                val style = NotificationCompat.MessagingStyle(Person.Builder().setName(context.getString(R.string.notification_receiver_name)).build())
                    .setConversationTitle(conversation.conversationName)
                conversation.messages.forEach {
                    // A message without text shows the shared-file string instead, and its instant
                    // becomes epoch milliseconds as the style expects.
                    style.addMessage(
                        it.text ?: context.getString(R.string.notification_shared_file), it.time.toEpochMilliseconds(),
                        Person.Builder().setName(it.authorName).build()
                    )
                }
                builder.setStyle(style)
            }
            notificationManagerCompat.notify(userId.toIdString(), notificationId(conversation.conversationId), builder.build())
        }
    }

    /** Takes away the notification of the account's conversation. */
    fun hideNotification(conversationId: QualifiedID, userId: QualifiedID) {
        notificationManager.cancel(userId.toIdString(), notificationId(conversationId))
    }

    private fun replyAction(conversationId: QualifiedID, userId: QualifiedID): NotificationCompat.Action {
        val intent = Intent(context, NotificationReplyReceiver::class.java)
            .putExtra(NotificationReplyReceiver.EXTRA_CONVERSATION_ID, conversationId.toIdString())
            .putExtra(NotificationReplyReceiver.EXTRA_RECEIVER_ID, userId.toIdString())
        // The request code built from the account and the conversation keeps one pending intent
        // per conversation of each account. The intent must be mutable, because the system writes
        // the typed reply into it under KEY_TEXT_REPLY.
        val pending = PendingIntent.getBroadcast(
            context, (userId.toIdString() + "/" + conversationId.toIdString()).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val input = RemoteInput.Builder(NotificationReplyReceiver.KEY_TEXT_REPLY).setLabel(context.getString(R.string.notification_action_reply)).build()
        return NotificationCompat.Action.Builder(R.drawable.ic_reply, context.getString(R.string.notification_action_reply), pending)
            .addRemoteInput(input)
            .build()
    }

    /**
     * openConversationIntent's data is a navigation deep link to the conversation's route, so two
     * conversations whose ids hash alike still get distinct pending intents. NEW_TASK lets it
     * start from outside an activity, and CLEAR_TOP clears what lies above an existing
     * WireActivity.
     */
    companion object {
        /**
         * The hash of "value@domain" serves as notification id and as the open intent's request
         * code; the account tag keeps equal conversation ids of two accounts apart.
         */
        fun notificationId(conversationId: QualifiedID): Int = conversationId.toIdString().hashCode()

        /** WireActivity opening the conversation: a link to its route, which the navigation follows. */
        fun openConversationIntent(context: Context, conversationId: QualifiedID): PendingIntent =
            PendingIntent.getActivity(
                context, notificationId(conversationId),
                Intent(Intent.ACTION_VIEW, Uri.parse("android-app://androidx.navigation/" + ConversationScreenDestination(conversationId).route))
                    .setClass(context, WireActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
    }
}

/** The id as text: "value@domain". */
fun QualifiedID.toIdString(): String = "$value@$domain"
