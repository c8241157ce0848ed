package com.dorrotra.android.workmanager.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dorrotra.android.notification.NotificationChannelsManager
import com.dorrotra.android.notification.WireNotificationManager
import com.dorrotra.kalium.logic.data.id.QualifiedID
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Fetches, after a push, what is new for the account its input names (the events its client missed)
 * and notifies of it; where the fetch fails, the work is tried again later.
 */
class NotificationFetchWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val wireNotificationManager: WireNotificationManager,
    private val notificationChannelsManager: NotificationChannelsManager
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        val userId = inputData.userId() ?: return Result.failure()
        notificationChannelsManager.createRegularChannels()
        return if (wireNotificationManager.fetchAndShowNotificationsOnce(userId)) Result.success() else Result.retry()
    }

    companion object {
        const val NAME = "notification_fetch"
    }
}

/** Starts the fetch for [userId]; while one runs for it, the new one follows it. */
fun WorkManager.enqueueNotificationFetchWorker(userId: QualifiedID) = enqueueUniqueWork(
    "${NotificationFetchWorker.NAME}:${userId.value}@${userId.domain}", ExistingWorkPolicy.APPEND_OR_REPLACE,
    OneTimeWorkRequestBuilder<NotificationFetchWorker>().setInputData(userId.toWorkData()).build()
)
