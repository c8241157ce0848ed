package com.dorrotra.kalium.logic.feature.search

import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.logic.data.user.ConnectionState
import com.dorrotra.kalium.logic.data.user.OtherUser
import com.dorrotra.kalium.logic.data.user.storeUser
import com.dorrotra.kalium.logic.data.user.toDao
import com.dorrotra.kalium.logic.data.user.toOtherUser
import com.dorrotra.kalium.network.api.authenticated.user.UserApi
import com.dorrotra.kalium.persistence.UserDatabase

/** Users found for a search: those the self user is connected with, and the others. */
data class SearchUserResult(val connected: List<OtherUser>, val notConnected: List<OtherUser>)

/**
 * Finds users whose name, handle or email holds [searchQuery]: the backend's user directory is
 * asked first and the users it finds are stored (as not connected, unless the account knows them
 * already); then those the account's database knows (the self user and deleted users left out)
 * are found: those the self user is connected with, and those it is not (yet). Blocked users are
 * not found. Without the backend, the database's users are found.
 */
class SearchUsersUseCase internal constructor(
    private val selfUserId: QualifiedID,
    private val database: UserDatabase,
    private val userApi: UserApi
) {
    suspend operator fun invoke(searchQuery: String): SearchUserResult {
        val query = searchQuery.trim().removePrefix("@")
        if (query.isNotEmpty()) {
            wrapApiRequest { userApi.searchContacts(query) }
                .flatMap { found -> wrapStorageRequest { database.transaction { found.documents.forEach { database.storeUser(it) } } } }
        }
        val found = database.usersQueries.selectByNameOrHandleOrEmailAndConnectionState(query, SEARCHED_STATES.map { it.toDao() })
            .executeAsList().filter { it.qualified_id != selfUserId.toDao() && !it.deleted }
            .map { it.toOtherUser() }.sortedBy { it.name?.lowercase() }
        return found.partition { it.connectionStatus == ConnectionState.ACCEPTED }.let { (connected, others) -> SearchUserResult(connected, others) }
    }

    private companion object {
        val SEARCHED_STATES = listOf(
            ConnectionState.ACCEPTED, ConnectionState.NOT_CONNECTED, ConnectionState.PENDING, ConnectionState.SENT, ConnectionState.CANCELLED
        )
    }
}
