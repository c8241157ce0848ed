/*
 * Keeps the incoming-call notifications in step with the calls that ring across all valid
 * accounts. Once started, observeIncomingCalls follows the account list and merges each account's
 * ringing calls. It then posts or cancels notifications by comparing each new list with the set it
 * posted last. Each notification is keyed by a tag made of the account and conversation ids, under
 * one shared id.
 */
package com.dorrotra.android.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.dorrotra.android.ui.calling.CallActivity.Companion.toExtra
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.call.Call
import com.dorrotra.kalium.logic.data.id.QualifiedID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The incoming calls' notifications: one for each call that rings, of each signed-in account, while it rings. */
@Singleton
class CallNotificationManager @Inject constructor(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    private val builder: CallNotificationBuilder,
    private val coreLogic: CoreLogic
) {
    private val notificationManager = NotificationManagerCompat.from(context)
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others launched in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.default())

    /** From now on, as long as the app runs. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeIncomingCalls() = scope.launch {
        var shown = emptySet<Pair<QualifiedID, QualifiedID>>()
        // flatMapLatest drops the previous accounts' flows when the list changes. combine emits
        // only after every account's flow has emitted once. An empty account list gets one empty
        // list instead, so that the collector still hides what it showed.
        coreLogic.getGlobalScope().observeValidAccounts()
            .flatMapLatest { accounts ->
                if (accounts.isEmpty()) flowOf(emptyList())
                else combine(accounts.map { account -> incomingCalls(account.userId) }) { it.toList().flatten() }
            }
            .collect { ringing ->
                val now = ringing.map { (userId, call) -> userId to call.conversationId }.toSet()
                (shown - now).forEach { (userId, conversationId) -> hideIncomingCallNotification(userId, conversationId) }
                // Only pairs not shown before are posted: with shown {(A,c1),(A,c2)} and c2 and c3
                // ringing, c1 is cancelled, c3 is posted and c2 is left as it is.
                ringing.filter { (userId, call) -> userId to call.conversationId !in shown }.forEach { (userId, call) ->
                    notificationManager.notify(tag(userId, call.conversationId), INCOMING_CALL_NOTIFICATION_ID, builder.getIncomingCallNotification(call, userId))
                }
                shown = now
            }
    }

    fun hideIncomingCallNotification(userId: QualifiedID, conversationId: QualifiedID) =
        notificationManager.cancel(tag(userId, conversationId), INCOMING_CALL_NOTIFICATION_ID)

    private fun incomingCalls(userId: QualifiedID) =
        coreLogic.getSessionScope(userId).calls.getIncomingCalls().map { calls -> calls.map { call: Call -> userId to call } }

    private fun tag(userId: QualifiedID, conversationId: QualifiedID) = "${userId.toExtra()}:${conversationId.toExtra()}"

    companion object {
        const val INCOMING_CALL_NOTIFICATION_ID = 1_000_001
        const val ONGOING_CALL_NOTIFICATION_ID = 1_000_002
    }
}
