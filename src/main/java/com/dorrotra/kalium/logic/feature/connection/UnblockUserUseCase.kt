package com.dorrotra.kalium.logic.feature.connection

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.logic.data.connection.RemoteConnections
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.persistence.dao.ConnectionEntity

/** Unblocks the user: the connection is back as it was before the block, on the backend and in the account's database. */
class UnblockUserUseCase internal constructor(private val connections: RemoteConnections) {
    suspend operator fun invoke(userId: QualifiedID): Either<CoreFailure, Unit> =
        connections.update(userId, ConnectionEntity.State.ACCEPTED).map { }
}
