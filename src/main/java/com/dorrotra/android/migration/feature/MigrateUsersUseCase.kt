package com.dorrotra.android.migration.feature

import com.dorrotra.android.migration.MigrationMapper
import com.dorrotra.android.migration.userDatabase.ScalaUserDatabaseProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import javax.inject.Inject

/** Stores the users of the old app's database of the account [userId] in the account's database. */
class MigrateUsersUseCase @Inject constructor(
    private val coreLogic: CoreLogic,
    private val scalaUserDatabaseProvider: ScalaUserDatabaseProvider,
    private val mapper: MigrationMapper
) {
    operator fun invoke(userId: QualifiedID) = coreLogic.getSessionScope(userId).migration.storeUsers(
        scalaUserDatabaseProvider.users(userId.value).map { mapper.fromScalaUser(it, userId.domain) }
    )
}
