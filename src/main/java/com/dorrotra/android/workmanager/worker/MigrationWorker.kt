/*
 * Runs the whole-app migration as unique one-time work. doWork hands MigrationManager.migrate a
 * callback that publishes each progress report as WorkManager progress data, and the boolean the
 * migration returns decides between success and failure.
 */
package com.dorrotra.android.workmanager.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dorrotra.android.migration.MigrationManager
import com.dorrotra.android.notification.NotificationChannelsManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/** Migrates the old app's data (MigrationManager), telling its progress on the way. */
class MigrationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val migrationManager: MigrationManager,
    private val notificationChannelsManager: NotificationChannelsManager
) : CoroutineWorker(appContext, workerParameters) {

    /**
     * Observers of this work's WorkInfo see STEP (the step's name), DONE and STEPS after each
     * report. A false result ends with failure, not retry, so the work is not run again by itself.
     */
    override suspend fun doWork(): Result =
        if (migrationManager.migrate { setProgress(workDataOf(STEP to it.step.name, DONE to it.done, STEPS to it.steps)) }) Result.success()
        else Result.failure()

    companion object {
        // The unique work name. With ExistingWorkPolicy.KEEP, enqueueing while unfinished work
        // under this name exists does nothing, and a new request is only added once the earlier
        // one has finished.
        const val NAME = "migration"
        const val STEP = "step"
        const val DONE = "done"
        const val STEPS = "steps"
    }
}

/** Starts the migration, unless it runs already. */
fun WorkManager.enqueueMigrationWorker() =
    enqueueUniqueWork(MigrationWorker.NAME, ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<MigrationWorker>().build())
