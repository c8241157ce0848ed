package com.dorrotra.kalium.logic.feature.connection

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.logic.data.connection.RemoteConnections
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.persistence.dao.ConnectionEntity

/** Ignores the user's request to connect with the self user, on the backend and in the account's database. */
class IgnoreConnectionRequestUseCase internal constructor(private val connections: RemoteConnections) {
    suspend operator fun invoke(userId: QualifiedID): Either<CoreFailure, Unit> =
        connections.update(userId, ConnectionEntity.State.IGNORED).map { }
}
