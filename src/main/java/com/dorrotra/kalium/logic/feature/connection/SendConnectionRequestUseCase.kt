package com.dorrotra.kalium.logic.feature.connection

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.logic.data.connection.RemoteConnections
import com.dorrotra.kalium.logic.data.id.QualifiedID

/** Asks the user to connect with the self user (accepting when they asked first), on the backend and in the account's database. */
class SendConnectionRequestUseCase internal constructor(private val connections: RemoteConnections) {
    suspend operator fun invoke(userId: QualifiedID): Either<CoreFailure, Unit> = connections.request(userId).map { }
}
