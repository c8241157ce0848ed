/*
 * Streams the websocket setting of every account that the query returns and runs the query again
 * on each change.
 */
package com.dorrotra.kalium.logic.feature.user.webSocketStatus

import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.persistence.AccountsQueries
import com.dorrotra.kalium.persistence.observe
import kotlinx.coroutines.flow.Flow

/** Each signed-in account's persistent websocket switch, again whenever one changes. */
class ObservePersistentWebSocketConnectionStatusUseCase internal constructor(private val accountsQueries: AccountsQueries) {
    /**
     * Each row's database id is mapped back to a QualifiedID with toModel, and the list keeps the
     * order the query returns.
     */
    operator fun invoke(): Flow<List<PersistentWebSocketStatus>> =
        accountsQueries.allValidAccountsPersistentWebSocketStatus().observe { query ->
            query.executeAsList().map { PersistentWebSocketStatus(it.id.toModel(), it.isPersistentWebSocketEnabled) }
        }
}
