package com.dorrotra.kalium.logic.data.connection

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.logic.data.conversation.storeConversation
import com.dorrotra.kalium.logic.data.conversation.toApi
import com.dorrotra.kalium.logic.data.conversation.toDao
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.connection.ConnectionApi
import com.dorrotra.kalium.network.api.authenticated.connection.ConnectionDTO
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import kotlinx.datetime.Instant

/** The self user's connection state [status] names; an unknown one is no connection. */
internal fun connectionState(status: String): ConnectionEntity.State =
    ConnectionEntity.State.entries.firstOrNull { it.name.equals(status, ignoreCase = true) } ?: ConnectionEntity.State.NOT_CONNECTED

/**
 * Stores the self user's side of a connection: the connection, the other user's connection state,
 * and the conversation of a request while one is open (the list shows it); once accepted, that
 * conversation is the two users' one-to-one conversation, which comes with the conversations.
 */
internal fun UserDatabase.storeConnection(connection: ConnectionDTO) {
    val state = connectionState(connection.status)
    val user = connection.to.toDao()
    val conversation = connection.conversation.toDao()
    connectionsQueries.insertConnection(
        connection.from, conversation.value, conversation, user.value, Instant.parse(connection.lastUpdate), user, state
    )
    usersQueries.upsertUserConnectionStatus(user, state)
    val stored = conversationsQueries.getConversationTypeById(conversation).executeAsOneOrNull()
    when {
        state == ConnectionEntity.State.SENT || state == ConnectionEntity.State.PENDING ->
            storeConversation(conversation, null, ConversationEntity.Type.CONNECTION_PENDING, connection.from)
        stored == ConversationEntity.Type.CONNECTION_PENDING && state != ConnectionEntity.State.ACCEPTED ->
            conversationsQueries.deleteConversation(conversation)
    }
}

/** Changes the self user's connections with other users on the backend, then in the account's database. */
internal class RemoteConnections(private val connectionApi: ConnectionApi, private val database: UserDatabase) {

    /** Asks [userId]'s user to connect. */
    suspend fun request(userId: QualifiedID): Either<CoreFailure, ConnectionDTO> =
        wrapApiRequest { connectionApi.createConnection(userId.toApi()) }.flatMap(::store)

    /** Changes the self user's side of the connection with [userId]'s user to [status]. */
    suspend fun update(userId: QualifiedID, status: ConnectionEntity.State): Either<CoreFailure, ConnectionDTO> =
        wrapApiRequest { connectionApi.updateConnection(userId.toApi(), status.name.lowercase()) }.flatMap(::store)

    private fun store(connection: ConnectionDTO) = wrapStorageRequest { database.transaction { database.storeConnection(connection) }; connection }
}
