package com.dorrotra.android.migration

import android.content.BroadcastReceiver
import androidx.work.WorkManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class UpdateReceiver : Hilt_UpdateReceiver() {

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var migrationManager: MigrationManager

    @Inject
    lateinit var workManager: WorkManager
}
