package com.dorrotra.kalium.logic.feature.user.webSocketStatus

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.AccountsQueries

/** Keeps whether the account holds a persistent connection to the backend's websocket. */
class PersistPersistentWebSocketConnectionStatusUseCase internal constructor(
    private val userId: QualifiedID,
    private val accountsQueries: AccountsQueries
) {
    suspend operator fun invoke(enabled: Boolean) = accountsQueries.updatePersistentWebSocketStatus(enabled, userId.toDao())
}
