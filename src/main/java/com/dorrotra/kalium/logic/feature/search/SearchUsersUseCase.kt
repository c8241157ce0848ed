package com.dorrotra.kalium.logic.feature.search

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.user.ConnectionState
import com.dorrotra.kalium.logic.data.user.OtherUser
import com.dorrotra.kalium.logic.data.user.toDao
import com.dorrotra.kalium.logic.data.user.toOtherUser
import com.dorrotra.kalium.persistence.UsersQueries

/** Users found for a search: those the self user is connected with, and the others. */
data class SearchUserResult(val connected: List<OtherUser>, val notConnected: List<OtherUser>)

/**
 * Finds users whose name, handle or email holds [searchQuery] among those the account's database
 * knows (the self user and deleted users left out): those the self user is connected with, and
 * those it is not (yet), met in the account's conversations. Blocked users are not found. (The
 * backend's user directory is not asked yet.)
 */
class SearchUsersUseCase internal constructor(private val selfUserId: QualifiedID, private val usersQueries: UsersQueries) {
    suspend operator fun invoke(searchQuery: String): SearchUserResult {
        val found = usersQueries.selectByNameOrHandleOrEmailAndConnectionState(
            searchQuery.trim().removePrefix("@"), SEARCHED_STATES.map { it.toDao() }
        ).executeAsList().filter { it.qualified_id != selfUserId.toDao() && !it.deleted }
            .map { it.toOtherUser() }.sortedBy { it.name?.lowercase() }
        return found.partition { it.connectionStatus == ConnectionState.ACCEPTED }.let { (connected, others) -> SearchUserResult(connected, others) }
    }

    private companion object {
        val SEARCHED_STATES = listOf(
            ConnectionState.ACCEPTED, ConnectionState.NOT_CONNECTED, ConnectionState.PENDING, ConnectionState.SENT, ConnectionState.CANCELLED
        )
    }
}
