/*
 * Runs one pass of backend fetches and database writes as a chain of Either steps that stops at
 * the first failure. The self user is written as soon as it arrives. Conversations, connections
 * and the other users are held in memory and written together at the end. A user's connection
 * state is set from whether a one-to-one conversation with them exists.
 */
package com.dorrotra.kalium.logic.sync.slow

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.logic.data.connection.storeConnection
import com.dorrotra.kalium.logic.data.conversation.isConnectionRequest
import com.dorrotra.kalium.logic.data.conversation.qualifiedId
import com.dorrotra.kalium.logic.data.conversation.storeConversation
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.qualifiedId
import com.dorrotra.kalium.logic.data.user.storeUser
import com.dorrotra.kalium.logic.data.message.storage
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.logic.feature.client.FetchSelfClientsFromRemoteUseCase
import com.dorrotra.kalium.logic.feature.client.toEither
import com.dorrotra.kalium.network.api.authenticated.connection.ConnectionApi
import com.dorrotra.kalium.network.api.authenticated.connection.ConnectionDTO
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationApi
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationDTO
import com.dorrotra.kalium.network.api.authenticated.user.UserApi
import com.dorrotra.kalium.network.api.authenticated.user.UserDTO
import com.dorrotra.kalium.network.api.model.QualifiedIDDTO
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/**
 * The slow sync: pulls the account's data from the backend into its database, in this order: the
 * self user, its clients, its conversations with their members and its connections, and the other
 * members and connected users as users.
 */
internal class SlowSyncWorker(
    private val selfUserId: QualifiedID,
    private val userDatabase: UserDatabase,
    private val userApi: UserApi,
    private val conversationApi: ConversationApi,
    private val connectionApi: ConnectionApi,
    private val fetchSelfClientsFromRemote: FetchSelfClientsFromRemoteUseCase
) {
    /**
     * Each flatMap runs only if the step before it succeeded: a failed client fetch, for instance,
     * leaves the self user stored but nothing else. Conversations that are connection requests are
     * dropped before anything else uses them.
     */
    suspend operator fun invoke(): Either<CoreFailure, Unit> =
        wrapApiRequest { userApi.getSelf() }.flatMap { self ->
            storage {
                // The self user is always stored with the accepted state.
                userDatabase.storeUser(self, ConnectionEntity.State.ACCEPTED)
                userDatabase.usersQueries.upsertUserConnectionStatus(self.qualifiedId, ConnectionEntity.State.ACCEPTED)
            }
        }
            .flatMap { fetchSelfClientsFromRemote().toEither() }
            .flatMap { wrapApiRequest { conversationApi.fetchConversations() } }
            .flatMap { list -> wrapApiRequest { connectionApi.fetchConnections() }.map { list.conversations.filterNot { it.isConnectionRequest } to it.connections } }
            .flatMap { (conversations, connections) ->
                val others = (conversations.flatMap { conversation -> conversation.members.others.map { QualifiedIDDTO(it.id, it.domain) } } +
                    connections.map { it.to }).distinct()
                // Members and connection targets are merged and deduplicated first, so a user in
                // three conversations is asked for once. With none at all, the request is skipped
                // and an empty list is used.
                val users = if (others.isEmpty()) Either.Right(emptyList()) else wrapApiRequest { userApi.listUsers(others) }.flatMap { Either.Right(it.found) }
                // Only users the backend found are stored; ids it could not find are left out.
                users.flatMap { found -> storage { store(conversations, connections, found) } }
            }

    /**
     * Every write below runs inside one database transaction.
     */
    private fun store(conversations: List<ConversationDTO>, connections: List<ConnectionDTO>, users: List<UserDTO>) = userDatabase.transaction {
        // Keys each one-to-one conversation by its first other member. A conversation with no
        // other member gets the key null, and of two with the same member only the last is kept.
        val oneOnOne = conversations.filter { it.type == ONE_TO_ONE }.associateBy { it.members.others.firstOrNull()?.let { other -> QualifiedIDEntity(other.id, other.domain) } }
        users.forEach { user ->
            val id = user.qualifiedId
            // The state depends only on whether a one-to-one conversation exists, not on the
            // fetched connection's status: a user met only in a group is NOT_CONNECTED.
            val connection = if (id in oneOnOne) ConnectionEntity.State.ACCEPTED else ConnectionEntity.State.NOT_CONNECTED
            userDatabase.storeUser(user, connection)
            userDatabase.usersQueries.upsertUserConnectionStatus(id, connection)
        }
        // Conversations are written before users are linked to their one-to-one conversation
        // below.
        conversations.forEach { userDatabase.storeConversation(it) }
        // The null key from a one-to-one conversation without another member is skipped.
        oneOnOne.forEach { (user, conversation) -> if (user != null) userDatabase.usersQueries.updateOneOnOnConversationId(conversation.qualifiedId, user) }
        // Connections are written last.
        connections.forEach { userDatabase.storeConnection(it) }
    }

    private companion object {
        /**
         * Matched against the type text of each fetched conversation.
         */
        const val ONE_TO_ONE = "one_to_one"
    }
}
