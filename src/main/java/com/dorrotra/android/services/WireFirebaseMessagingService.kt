package com.dorrotra.android.services

import androidx.work.WorkManager
import com.dorrotra.android.workmanager.worker.enqueueNotificationFetchWorker
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * The push service's messages: a push tells that something new waits for the current account, which
 * then fetches it (NotificationFetchWorker); a new token of this device is kept for the account.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class WireFirebaseMessagingService : Hilt_WireFirebaseMessagingService() {

    @Inject
    lateinit var coreLogic: CoreLogic

    @Inject
    lateinit var workManager: WorkManager

    override fun onMessageReceived(message: RemoteMessage) {
        currentAccount()?.let(workManager::enqueueNotificationFetchWorker)
    }

    // the push service calls both on a background thread of its own
    override fun onNewToken(token: String) {
        val userId = currentAccount() ?: return
        runBlocking { coreLogic.getSessionScope(userId).storePushToken(token) }
    }

    private fun currentAccount(): QualifiedID? =
        (coreLogic.getGlobalScope().currentSession() as? CurrentSessionResult.Success)?.accountInfo?.userId
}
