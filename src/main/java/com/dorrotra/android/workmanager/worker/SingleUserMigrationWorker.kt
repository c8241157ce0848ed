package com.dorrotra.android.workmanager.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dorrotra.android.migration.MigrationManager
import com.dorrotra.android.notification.NotificationChannelsManager
import com.dorrotra.kalium.logic.data.id.QualifiedID
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/** Migrates the data the old app kept for the one account its input names. */
class SingleUserMigrationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val migrationManager: MigrationManager,
    private val notificationChannelsManager: NotificationChannelsManager
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        val userId = inputData.userId() ?: return Result.failure()
        migrationManager.migrateUser(userId)
        return Result.success()
    }

    companion object {
        const val NAME = "single_user_migration"

        /** One migration a user: another user's migration is not held back by this one. */
        fun uniqueName(userId: QualifiedID) = "$NAME:${userId.value}@${userId.domain}"
    }
}

/** Starts the migration of [userId]'s data, unless one runs already. */
fun WorkManager.enqueueSingleUserMigrationWorker(userId: QualifiedID) = enqueueUniqueWork(
    SingleUserMigrationWorker.uniqueName(userId), ExistingWorkPolicy.KEEP,
    OneTimeWorkRequestBuilder<SingleUserMigrationWorker>().setInputData(userId.toWorkData()).build()
)
