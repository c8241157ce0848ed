/*
 * Watches the self user's row and, after every change to the queried table, emits it as a
 * SelfUser.
 */
package com.dorrotra.kalium.logic.feature.user

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.user.SelfUser
import com.dorrotra.kalium.logic.data.user.toSelfUser
import com.dorrotra.kalium.persistence.UsersQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** The account's own user as its database keeps it, again on each change. */
class ObserveSelfUserUseCase internal constructor(private val selfUserId: QualifiedID, private val usersQueries: UsersQueries) {
    /**
     * The query runs on the IO dispatcher. filterNotNull drops the emissions while the row is
     * missing, so the flow stays silent until the self user is stored instead of emitting null.
     */
    operator fun invoke(): Flow<SelfUser> =
        usersQueries.selectDetailsByQualifiedId(listOf(selfUserId.toDao())).asFlow().mapToOneOrNull(Dispatchers.IO)
            .filterNotNull().map { it.toSelfUser() }
}
