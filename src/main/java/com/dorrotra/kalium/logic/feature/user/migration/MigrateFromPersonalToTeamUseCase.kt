/*
 * Asks the backend to upgrade the personal account to a team, then stores the returned team id on
 * the self user in the local database. A failed request becomes an Error result whose failure is
 * sorted into already-in-team, no-network or unknown.
 */
package com.dorrotra.kalium.logic.feature.user.migration

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.NetworkFailure
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.self.SelfApi
import com.dorrotra.kalium.persistence.UsersQueries

sealed interface MigrateFromPersonalToTeamResult {
    data class Success(val teamName: String) : MigrateFromPersonalToTeamResult
    data class Error(val failure: MigrateFromPersonalToTeamFailure) : MigrateFromPersonalToTeamResult
}

sealed interface MigrateFromPersonalToTeamFailure {
    data object UserAlreadyInTeam : MigrateFromPersonalToTeamFailure
    data object NoNetwork : MigrateFromPersonalToTeamFailure
    data class UnknownError(val coreFailure: CoreFailure) : MigrateFromPersonalToTeamFailure
}

/** Turns the personal account into the owner of a new team named [teamName]: on the backend, then here. */
class MigrateFromPersonalToTeamUseCase internal constructor(
    private val selfUserId: QualifiedID,
    private val selfApi: SelfApi,
    private val usersQueries: UsersQueries
) {
    suspend operator fun invoke(teamName: String): MigrateFromPersonalToTeamResult =
        wrapApiRequest { selfApi.upgradePersonalToTeam(teamName) }.fold({ failure ->
            MigrateFromPersonalToTeamResult.Error(
                when {
                    // The label test runs first, so a failure with that label becomes
                    // UserAlreadyInTeam before the network check is reached; any other failure,
                    // including one with another label, becomes UnknownError carrying the original
                    // CoreFailure.
                    failure.invalidRequestLabel() == "user-already-in-a-team" -> MigrateFromPersonalToTeamFailure.UserAlreadyInTeam
                    failure is NetworkFailure.NoNetworkConnection -> MigrateFromPersonalToTeamFailure.NoNetwork
                    else -> MigrateFromPersonalToTeamFailure.UnknownError(failure)
                }
            )
        }, { team ->
            usersQueries.updateTeamId(team.teamId, selfUserId.toDao())
            // Success carries the team name from the backend's response, not the teamName
            // argument, and the local update is not wrapped, so a storage exception leaves invoke
            // instead of becoming an Error.
            MigrateFromPersonalToTeamResult.Success(team.teamName)
        })
}
