/*
 * Follows the current session and, for a valid one, watches that account's new-client table,
 * wrapping its rows as Client values in NewClientResult. flatMapLatest cancels the previous
 * account's query when the session changes, so an old account's rows stop arriving after a switch.
 */
package com.dorrotra.kalium.logic.feature.client

import com.dorrotra.kalium.logic.data.client.Client
import com.dorrotra.kalium.logic.data.client.ClientType
import com.dorrotra.kalium.logic.data.client.DeviceType
import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.session.CurrentSessionFlowUseCase
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.util.observe
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

sealed interface NewClientResult {
    data object Empty : NewClientResult
    data class InCurrentAccount(val newClients: List<Client>, val userId: QualifiedID) : NewClientResult
    data class InOtherAccount(val newClients: List<Client>, val userId: QualifiedID, val userName: String?, val userHandle: String?) : NewClientResult
}

/** The clients of the current account that were registered since this device's and not yet acknowledged. */
class ObserveNewClientsUseCase internal constructor(
    private val currentSessionFlow: CurrentSessionFlowUseCase,
    private val userDatabase: (QualifiedID) -> UserDatabase
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(): Flow<NewClientResult> = currentSessionFlow().flatMapLatest { session ->
        if (session !is CurrentSessionResult.Success || !session.accountInfo.isValid()) return@flatMapLatest flowOf(NewClientResult.Empty)
        val userId = session.accountInfo.userId
        val query = userDatabase(userId).newClientQueries.selectNewClientsForUser()
        // An empty table maps to Empty rather than to InCurrentAccount with no clients.
        // InOtherAccount is never produced here.
        query.observe { query.executeAsList() }.map { rows ->
            if (rows.isEmpty()) NewClientResult.Empty
            else NewClientResult.InCurrentAccount(rows.map {
                // Every new client is reported as Permanent with no label, whatever was stored for
                // it.
                Client(PlainId(it.id), ClientType.Permanent, it.registration_date, it.device_type?.let { type -> DeviceType.valueOf(type.name) }, null, it.model)
            }, userId)
        }
    }
}
