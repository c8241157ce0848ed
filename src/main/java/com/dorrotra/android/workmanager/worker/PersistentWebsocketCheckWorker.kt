/*
 * A WorkManager job that invokes StartPersistentWebsocketIfNecessaryUseCase once and reports the
 * result to WorkManager.
 */
package com.dorrotra.android.workmanager.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dorrotra.android.feature.StartPersistentWebsocketIfNecessaryUseCase
import com.dorrotra.android.notification.NotificationChannelsManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/** Checks that the persistent websocket service runs where an account's setting asks for it (and not elsewhere). */
class PersistentWebsocketCheckWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val startPersistentWebsocketIfNecessary: StartPersistentWebsocketIfNecessaryUseCase,
    private val notificationChannelsManager: NotificationChannelsManager
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        startPersistentWebsocketIfNecessary()
        // Success is reported whatever the use case decided. An exception thrown from it would end
        // the coroutine work as a failure instead.
        return Result.success()
    }
}
