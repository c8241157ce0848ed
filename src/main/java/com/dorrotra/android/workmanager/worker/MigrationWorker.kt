package com.dorrotra.android.workmanager.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dorrotra.android.migration.MigrationManager
import com.dorrotra.android.notification.NotificationChannelsManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class MigrationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val migrationManager: MigrationManager,
    private val notificationChannelsManager: NotificationChannelsManager
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result =
        TODO("MigrationWorker's work comes with the feature that schedules it")
}
