package com.dorrotra.kalium.logic.feature.connection

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.logic.data.connection.RemoteConnections
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.conversation.GetOrCreateOneToOneConversationUseCase
import com.dorrotra.kalium.persistence.dao.ConnectionEntity

/**
 * Accepts the user's request to connect, on the backend and in the account's database; the
 * request's conversation, now the two users' one-to-one conversation, is stored as such.
 */
class AcceptConnectionRequestUseCase internal constructor(
    private val connections: RemoteConnections,
    private val getOrCreateOneToOneConversation: GetOrCreateOneToOneConversationUseCase
) {
    suspend operator fun invoke(userId: QualifiedID): Either<CoreFailure, Unit> =
        connections.update(userId, ConnectionEntity.State.ACCEPTED).flatMap { getOrCreateOneToOneConversation(userId) }.map { }
}
