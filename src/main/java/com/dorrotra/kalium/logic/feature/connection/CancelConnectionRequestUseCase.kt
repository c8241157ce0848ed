package com.dorrotra.kalium.logic.feature.connection

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.logic.data.connection.RemoteConnections
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.persistence.dao.ConnectionEntity

/** Takes back the self user's request to connect with the user, on the backend and in the account's database. */
class CancelConnectionRequestUseCase internal constructor(private val connections: RemoteConnections) {
    suspend operator fun invoke(userId: QualifiedID): Either<CoreFailure, Unit> =
        connections.update(userId, ConnectionEntity.State.CANCELLED).map { }
}
