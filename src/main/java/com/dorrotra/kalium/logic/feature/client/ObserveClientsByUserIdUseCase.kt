/*
 * Turns the clients-by-user query into a flow that runs again on database changes. It reads on the
 * IO dispatcher and maps each row to the Client model.
 */
package com.dorrotra.kalium.logic.feature.client

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dorrotra.kalium.logic.data.client.Client
import com.dorrotra.kalium.logic.data.client.toModel
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ClientsQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The clients of a user as the account's database knows them, again on each change. */
class ObserveClientsByUserIdUseCase internal constructor(private val clientsQueries: ClientsQueries) {
    /**
     * Converts the user id with toDao before querying, the same key under which FetchSelfClients
     * stores its rows.
     */
    operator fun invoke(userId: QualifiedID): Flow<List<Client>> =
        clientsQueries.selectAllClientsByUserId(userId.toDao()).asFlow().mapToList(Dispatchers.IO).map { clients -> clients.map { it.toModel() } }
}
