package com.dorrotra.android.notification

import com.dorrotra.android.media.PingRinger
import com.dorrotra.android.services.ServicesManager
import com.dorrotra.android.util.CurrentScreenManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.android.util.lifecycle.SyncLifecycleManager
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

/** Fetches what is new for an account (the events its client missed) and posts the notifications of it. */
@Singleton
class WireNotificationManager @Inject constructor(
    private val coreLogic: CoreLogic,
    private val currentScreenManager: CurrentScreenManager,
    private val messagesNotificationManager: MessageNotificationManager,
    private val callNotificationManager: CallNotificationManager,
    private val syncLifecycleManager: SyncLifecycleManager,
    private val servicesManager: ServicesManager,
    private val dispatcherProvider: DispatcherProvider,
    private val pingRinger: PingRinger
) {
    /**
     * Reads the account's pending events, then notifies of the messages not notified yet, one
     * notification per conversation, and marks them notified. Whether the events could be read.
     */
    suspend fun fetchAndShowNotificationsOnce(userId: QualifiedID): Boolean = withContext(dispatcherProvider.io()) {
        val session = coreLogic.getSessionScope(userId)
        val fetched = session.syncPendingEvents() is Either.Right<*>
        val notifications = session.messages.getNotifications()
        if (notifications.isNotEmpty()) {
            messagesNotificationManager.handleNotification(notifications, userId)
            notifications.forEach { session.messages.markMessagesAsNotified(it.conversationId) }
        }
        fetched
    }
}
