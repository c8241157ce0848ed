package com.dorrotra.android.migration.feature

import com.dorrotra.android.migration.MigrationMapper
import com.dorrotra.android.migration.globalDatabase.ScalaAppDataBaseProvider
import com.dorrotra.android.migration.userDatabase.ScalaUserDatabaseProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import javax.inject.Inject

/**
 * Signs in again, with the tokens the old app kept, the accounts it was signed in to, tied to the
 * server configuration [invoke] is given; the first becomes the current account when there is none.
 * Gives the accounts.
 */
class MigrateActiveAccountsUseCase @Inject constructor(
    private val coreLogic: CoreLogic,
    private val scalaGlobalDB: ScalaAppDataBaseProvider,
    private val scalaUserDB: ScalaUserDatabaseProvider,
    private val mapper: MigrationMapper
) {
    operator fun invoke(serverConfigId: String): List<QualifiedID> = with(coreLogic.getGlobalScope()) {
        val accounts = scalaGlobalDB.activeAccounts().map { QualifiedID(it.userId, it.domain) to it.accessToken }
        accounts.forEach { (userId, accessToken) -> addAuthenticatedUser(serverConfigId, userId, accessToken) }
        if (currentSession() is CurrentSessionResult.Failure) accounts.firstOrNull()?.let { updateCurrentSession(it.first) }
        accounts.map { it.first }
    }
}
