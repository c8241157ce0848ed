package com.dorrotra.android.datastore

import android.content.Context
import com.dorrotra.kalium.logic.data.id.QualifiedID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GlobalDataStore @Inject constructor(
    private val context: Context
) {
    // the migration of the old app's data: whether it ran, and which accounts still wait for theirs
    private val migration by lazy { context.getSharedPreferences(MIGRATION_PREFERENCES, Context.MODE_PRIVATE) }

    fun isMigrationCompleted(): Boolean = migration.getBoolean(MIGRATION_COMPLETED, false)

    fun setMigrationCompleted() {
        migration.edit().putBoolean(MIGRATION_COMPLETED, true).apply()
    }

    fun isUserMigrationNeeded(userId: QualifiedID): Boolean = migration.getBoolean(userMigrationKey(userId), false)

    fun setUserMigrationNeeded(userId: QualifiedID, needed: Boolean) {
        migration.edit().putBoolean(userMigrationKey(userId), needed).apply()
    }

    private fun userMigrationKey(userId: QualifiedID) = "user_migration_needed::${userId.value}@${userId.domain}"

    private companion object {
        const val MIGRATION_PREFERENCES = "migration"
        const val MIGRATION_COMPLETED = "migration_completed"
    }
}
