/*
 * When the app package is replaced, it checks whether old data still waits for migration and, if
 * so, enqueues the migration worker. Fields are injected by the generated base class.
 */
package com.dorrotra.android.migration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.android.workmanager.worker.enqueueMigrationWorker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** After the app was updated, starts the migration of the old app's data when it left some. */
@AndroidEntryPoint(BroadcastReceiver::class)
class UpdateReceiver : Hilt_UpdateReceiver() {

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var migrationManager: MigrationManager

    @Inject
    lateinit var workManager: WorkManager

    override fun onReceive(context: Context, intent: Intent) {
        // The super call performs the injection, so the lateinit fields below must not be read
        // before it.
        super.onReceive(context, intent)
        // Other broadcast actions are ignored. The check reads the data store and whether the old
        // global database file exists.
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED && migrationManager.isMigrationRequired()) {
            // The migration itself runs in the worker, not in this short-lived receiver.
            workManager.enqueueMigrationWorker()
        }
    }
}
