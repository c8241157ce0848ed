package com.dorrotra.android.migration.feature

import com.dorrotra.android.migration.MigrationMapper
import com.dorrotra.android.migration.userDatabase.ScalaUserDatabaseProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import javax.inject.Inject

/** Stores the text messages (in the conversations migrated before) of the old app's database of the account [userId] in the account's database. */
class MigrateMessagesUseCase @Inject constructor(
    private val coreLogic: CoreLogic,
    private val scalaUserDatabaseProvider: ScalaUserDatabaseProvider,
    private val mapper: MigrationMapper
) {
    operator fun invoke(userId: QualifiedID) = coreLogic.getSessionScope(userId).migration.storeMessages(
        scalaUserDatabaseProvider.messages(userId.value).map { mapper.fromScalaMessage(it, userId.domain) }
    )
}
