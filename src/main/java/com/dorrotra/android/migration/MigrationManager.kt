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
import javax.inject.Inject
import javax.inject.Singleton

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
)
