package com.dorrotra.kalium.logic.feature.client

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import com.dorrotra.kalium.logic.data.client.Client
import com.dorrotra.kalium.logic.data.client.toModel
import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ClientsQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** One client of a user as the account's database knows it (null once it is gone), again on each change. */
class ObserveClientDetailsUseCase internal constructor(private val clientsQueries: ClientsQueries) {
    operator fun invoke(userId: QualifiedID, clientId: ClientId): Flow<Client?> =
        clientsQueries.selectByUserAndClientId(userId.toDao(), clientId.value).asFlow().mapToOneOrNull(Dispatchers.IO).map { it?.toModel() }
}
