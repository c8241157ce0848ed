/*
 * WorkManager calls createWorker with the class name stored for each work request. The factory
 * matches that name against five worker classes and builds the match with its own constructor
 * arguments. Every worker gets the shared NotificationChannelsManager plus one dependency specific
 * to its job.
 */
package com.dorrotra.android.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.dorrotra.android.feature.StartPersistentWebsocketIfNecessaryUseCase
import com.dorrotra.android.migration.MigrationManager
import com.dorrotra.android.notification.NotificationChannelsManager
import com.dorrotra.android.notification.WireNotificationManager
import com.dorrotra.android.workmanager.worker.DeleteConversationLocallyWorker
import com.dorrotra.android.workmanager.worker.MigrationWorker
import com.dorrotra.android.workmanager.worker.NotificationFetchWorker
import com.dorrotra.android.workmanager.worker.PersistentWebsocketCheckWorker
import com.dorrotra.android.workmanager.worker.SingleUserMigrationWorker
import com.dorrotra.kalium.logic.CoreLogic
import javax.inject.Inject

/**
 * Builds the app's workers with what they need from the graph; WireApplication hands it to
 * WorkManager. A worker class it does not know is left to WorkManager's default factory.
 */
class WireWorkerFactory @Inject constructor(
    private val wireNotificationManager: WireNotificationManager,
    private val notificationChannelsManager: NotificationChannelsManager,
    private val migrationManager: MigrationManager,
    private val startPersistentWebsocketIfNecessary: StartPersistentWebsocketIfNecessaryUseCase,
    private val coreLogic: CoreLogic
) : WorkerFactory() {

    /**
     * Matching goes by Class.canonicalName. For these top-level classes that equals the binary
     * name WorkManager records for a request. If a worker became a nested class, its canonical
     * name would have a dot where the binary name has a dollar sign, the branch would stop
     * matching, and the default factory would get that name instead.
     */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        when (workerClassName) {
            // Notification fetching is the only worker here that gets the notification manager,
            // which fetches events and shows them.
            NotificationFetchWorker::class.java.canonicalName ->
                NotificationFetchWorker(appContext, workerParameters, wireNotificationManager, notificationChannelsManager)
            PersistentWebsocketCheckWorker::class.java.canonicalName ->
                PersistentWebsocketCheckWorker(appContext, workerParameters, startPersistentWebsocketIfNecessary, notificationChannelsManager)
            // Both migration workers get the same MigrationManager, and only the class name
            // matched tells them apart.
            MigrationWorker::class.java.canonicalName ->
                MigrationWorker(appContext, workerParameters, migrationManager, notificationChannelsManager)
            SingleUserMigrationWorker::class.java.canonicalName ->
                SingleUserMigrationWorker(appContext, workerParameters, migrationManager, notificationChannelsManager)
            // This worker alone takes CoreLogic, from which it opens the named account's session
            // scope.
            DeleteConversationLocallyWorker::class.java.canonicalName ->
                DeleteConversationLocallyWorker(appContext, workerParameters, coreLogic, notificationChannelsManager)
            else -> null
        }
}
