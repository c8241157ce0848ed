package com.dorrotra.android.migration

import android.app.NotificationManager
import android.content.Context
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.migration.feature.MarkUsersAsNeedToBeMigrated
import com.dorrotra.android.migration.feature.MigrateActiveAccountsUseCase
import com.dorrotra.android.migration.feature.MigrateClientsDataUseCase
import com.dorrotra.android.migration.feature.MigrateConversationsUseCase
import com.dorrotra.android.migration.feature.MigrateMessagesUseCase
import com.dorrotra.android.migration.feature.MigrateServerConfigUseCase
import com.dorrotra.android.migration.feature.MigrateUsersUseCase
import com.dorrotra.android.migration.globalDatabase.ScalaAppDataBaseProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import javax.inject.Inject
import javax.inject.Singleton

/** Where a migration is: its [step] of [steps]; [MigrationStep.ACCOUNTS] first, then each account's data. */
data class MigrationProgress(val step: MigrationStep, val done: Int, val steps: Int)

enum class MigrationStep { ACCOUNTS, DATA }

/**
 * Carries the old app's data over after an update: its backend, its accounts, then each account's
 * client, users, conversations and messages. Runs in the migration workers.
 */
@Singleton
class MigrationManager @Inject constructor(
    private val applicationContext: Context,
    private val globalDataStore: GlobalDataStore,
    private val migrateServerConfig: MigrateServerConfigUseCase,
    private val migrateActiveAccounts: MigrateActiveAccountsUseCase,
    private val migrateClientsData: MigrateClientsDataUseCase,
    private val migrateUsers: MigrateUsersUseCase,
    private val migrateConversations: MigrateConversationsUseCase,
    private val migrateMessages: MigrateMessagesUseCase,
    private val markUsersAsNeedToBeMigrated: MarkUsersAsNeedToBeMigrated,
    private val notificationManager: NotificationManager
) {
    /** The old app left its database, and it was not migrated yet. */
    fun isMigrationRequired(): Boolean =
        !globalDataStore.isMigrationCompleted() &&
            applicationContext.getDatabasePath(ScalaAppDataBaseProvider.GLOBAL_DATABASE_NAME).exists()

    /** Migrates everything; false when the old app kept no backend, and then nothing is migrated. */
    suspend fun migrate(onProgress: suspend (MigrationProgress) -> Unit): Boolean {
        val serverConfigId = migrateServerConfig() ?: return false
        val accounts = migrateActiveAccounts(serverConfigId)
        markUsersAsNeedToBeMigrated(accounts)
        val toMigrate = accounts.filter(globalDataStore::isUserMigrationNeeded)
        onProgress(MigrationProgress(MigrationStep.ACCOUNTS, 1, toMigrate.size + 1))
        toMigrate.forEachIndexed { index, userId ->
            migrateUser(userId)
            onProgress(MigrationProgress(MigrationStep.DATA, index + 2, toMigrate.size + 1))
        }
        globalDataStore.setMigrationCompleted()
        return true
    }

    /** Migrates the data of one account that still waits for it. */
    suspend fun migrateUser(userId: QualifiedID) {
        if (!globalDataStore.isUserMigrationNeeded(userId)) return
        migrateClientsData(userId)
        migrateUsers(userId)
        migrateConversations(userId)
        migrateMessages(userId)
        globalDataStore.setUserMigrationNeeded(userId, false)
    }
}
