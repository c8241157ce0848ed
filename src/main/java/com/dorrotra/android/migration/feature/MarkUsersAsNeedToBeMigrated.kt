package com.dorrotra.android.migration.feature

import android.content.Context
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.migration.userDatabase.ScalaUserDatabaseProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import javax.inject.Inject

/** Notes which of the accounts [invoke] is given have an old database whose data is still to migrate. */
class MarkUsersAsNeedToBeMigrated @Inject constructor(
    private val applicationContext: Context,
    private val globalDataStore: GlobalDataStore
) {
    operator fun invoke(userIds: List<QualifiedID>) = userIds
        .filter { applicationContext.getDatabasePath(ScalaUserDatabaseProvider.databaseName(it.value)).exists() }
        .forEach { globalDataStore.setUserMigrationNeeded(it, true) }
}
