package com.dorrotra.kalium.logic.feature.user

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.user.OtherUser
import com.dorrotra.kalium.logic.data.user.toOtherUser
import com.dorrotra.kalium.persistence.UsersQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Another user as the account's database knows them (null when it does not), again on each change. */
class ObserveUserInfoUseCase internal constructor(private val usersQueries: UsersQueries) {
    operator fun invoke(userId: QualifiedID): Flow<OtherUser?> =
        usersQueries.selectDetailsByQualifiedId(listOf(userId.toDao())).asFlow().mapToOneOrNull(Dispatchers.IO)
            .map { it?.toOtherUser() }
}
