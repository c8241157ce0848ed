package com.dorrotra.android.migration.userDatabase

import android.content.Context
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import javax.inject.Inject

/** Whether the old app's data of the account [invoke] is given still waits to be migrated. */
class ShouldTriggerMigrationForUserUserCase @Inject constructor(
    private val applicationContext: Context,
    private val globalDataStore: GlobalDataStore,
    private val currentAppVersion: Int,
    private val dispatcherProvider: DispatcherProvider
) {
    operator fun invoke(userId: QualifiedID): Boolean =
        globalDataStore.isUserMigrationNeeded(userId) &&
            applicationContext.getDatabasePath(ScalaUserDatabaseProvider.databaseName(userId.value)).exists()
}
