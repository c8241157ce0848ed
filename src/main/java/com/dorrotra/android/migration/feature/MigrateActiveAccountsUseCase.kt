package com.dorrotra.android.migration.feature

import com.dorrotra.android.migration.MigrationMapper
import com.dorrotra.android.migration.globalDatabase.ScalaAppDataBaseProvider
import com.dorrotra.android.migration.userDatabase.ScalaUserDatabaseProvider
import com.dorrotra.kalium.logic.CoreLogic
import javax.inject.Inject

class MigrateActiveAccountsUseCase @Inject constructor(
    private val coreLogic: CoreLogic,
    private val scalaGlobalDB: ScalaAppDataBaseProvider,
    private val scalaUserDB: ScalaUserDatabaseProvider,
    private val mapper: MigrationMapper
)
