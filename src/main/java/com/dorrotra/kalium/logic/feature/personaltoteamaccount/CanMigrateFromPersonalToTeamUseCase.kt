package com.dorrotra.kalium.logic.feature.personaltoteamaccount

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.UsersQueries

/** Whether the account can become a team: a personal account, in no team yet. */
class CanMigrateFromPersonalToTeamUseCase internal constructor(private val selfUserId: QualifiedID, private val usersQueries: UsersQueries) {
    operator fun invoke(): Boolean =
        usersQueries.selectDetailsByQualifiedId(listOf(selfUserId.toDao())).executeAsOneOrNull()?.let { it.team == null } ?: false
}
