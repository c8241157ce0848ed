package com.dorrotra.android.migration.userDatabase

import android.content.Context
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import javax.inject.Inject

class ShouldTriggerMigrationForUserUserCase @Inject constructor(
    private val applicationContext: Context,
    private val globalDataStore: GlobalDataStore,
    private val currentAppVersion: Int,
    private val dispatcherProvider: DispatcherProvider
)
