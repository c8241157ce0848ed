package com.dorrotra.android.migration.feature

import com.dorrotra.android.migration.MigrationMapper
import com.dorrotra.android.migration.userDatabase.ScalaUserDatabaseProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import javax.inject.Inject

/** Stores the conversations (with their members, among the users migrated before) of the old app's database of the account [userId] in the account's database. */
class MigrateConversationsUseCase @Inject constructor(
    private val coreLogic: CoreLogic,
    private val scalaUserDatabaseProvider: ScalaUserDatabaseProvider,
    private val mapper: MigrationMapper
) {
    operator fun invoke(userId: QualifiedID) = coreLogic.getSessionScope(userId).migration.storeConversations(
        scalaUserDatabaseProvider.conversations(userId.value).map { mapper.fromScalaConversation(it, userId.domain) }
    )
}
