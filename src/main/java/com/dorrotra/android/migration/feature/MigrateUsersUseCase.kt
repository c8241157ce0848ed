package com.dorrotra.android.migration.feature

import com.dorrotra.android.migration.MigrationMapper
import com.dorrotra.android.migration.userDatabase.ScalaUserDatabaseProvider
import com.dorrotra.kalium.logic.CoreLogic
import javax.inject.Inject

class MigrateUsersUseCase @Inject constructor(
    private val coreLogic: CoreLogic,
    private val scalaUserDatabaseProvider: ScalaUserDatabaseProvider,
    private val mapper: MigrationMapper
)
