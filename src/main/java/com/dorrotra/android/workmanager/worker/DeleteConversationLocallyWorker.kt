package com.dorrotra.android.workmanager.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dorrotra.android.notification.NotificationChannelsManager
import com.dorrotra.kalium.logic.CoreLogic
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class DeleteConversationLocallyWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val coreLogic: CoreLogic,
    private val notificationChannelsManager: NotificationChannelsManager
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result =
        TODO("DeleteConversationLocallyWorker's work comes with the feature that schedules it")
}
