/*
 * Works out who a message to a conversation must reach. ConversationDataSource reads the
 * conversation's client rows from the clients query and drops this device's own client. It then
 * groups the remaining client ids by user into Recipient values. A database exception comes back
 * as CoreFailure.Unknown instead of being thrown.
 */
package com.dorrotra.kalium.logic.data.conversation

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProvider
import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.persistence.ClientsQueries

/** A member of a conversation with the clients a message to it goes to. */
data class Recipient(val id: QualifiedID, val clients: List<ClientId>)

interface ConversationRepository {
    /** The members' valid clients, less this device's own client. */
    suspend fun getConversationRecipients(conversationId: QualifiedID): Either<CoreFailure, List<Recipient>>
}

internal class ConversationDataSource(
    private val selfUserId: QualifiedID,
    private val clientsQueries: ClientsQueries,
    private val currentClientIdProvider: CurrentClientIdProvider
) : ConversationRepository {

    override suspend fun getConversationRecipients(conversationId: QualifiedID): Either<CoreFailure, List<Recipient>> {
        // With no registered client id this is null, so nothing is filtered out and every self
        // client stays.
        val selfClientId = currentClientIdProvider().fold({ null }, { it })
        // Example: self has clients A (this device) and B, and Bob has C, giving [Recipient(self,
        // [B]), Recipient(Bob, [C])]. A user whose only client is this device gets no entry. Users
        // and clients keep the query's row order.
        return runCatching { clientsQueries.conversationRecipets(conversationId.toDao()).executeAsList() }
            .fold({ clients ->
                Either.Right(
                    clients.filterNot { it.user_id.toModel() == selfUserId && PlainId(it.id) == selfClientId }
                        .groupBy({ it.user_id.toModel() }, { PlainId(it.id) })
                        .map { (userId, userClients) -> Recipient(userId, userClients) }
                )
            }, { Either.Left(CoreFailure.Unknown(it)) })
    }
}
