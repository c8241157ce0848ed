package com.dorrotra.kalium.logic.feature.user

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.user.SelfUser
import com.dorrotra.kalium.logic.data.user.toSelfUser
import com.dorrotra.kalium.persistence.UsersQueries

/** The account's own user as its database keeps it now; null before the first sync stored it. */
class GetSelfUserUseCase internal constructor(private val selfUserId: QualifiedID, private val usersQueries: UsersQueries) {
    suspend operator fun invoke(): SelfUser? =
        usersQueries.selectDetailsByQualifiedId(listOf(selfUserId.toDao())).executeAsOneOrNull()?.toSelfUser()
}
