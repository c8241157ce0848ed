/*
 * Observes the stored services as a flow of details. Each time the flow is collected, it first
 * refreshes the table from the backend's service list. The refresh writes all rows in one
 * transaction, and the observed query reads that table.
 */
package com.dorrotra.kalium.logic.feature.service

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dorrotra.kalium.logic.data.service.ServiceDetails
import com.dorrotra.kalium.logic.data.user.BotService
import com.dorrotra.kalium.network.api.authenticated.service.ServiceApi
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.persistence.Service
import com.dorrotra.kalium.persistence.ServiceQueries
import com.dorrotra.kalium.persistence.dao.BotIdEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** The services of the backend's directory, kept in the account's database, and their changes. */
class ObserveAllServicesUseCase internal constructor(private val serviceQueries: ServiceQueries, private val serviceApi: ServiceApi) {
    /**
     * onStart runs fetch to its end before the query is first collected. So the first list a
     * collector receives already holds what fetch stored, and every collector waits for that
     * network call.
     */
    operator fun invoke(): Flow<List<ServiceDetails>> =
        serviceQueries.allServices().asFlow().mapToList(Dispatchers.IO).map { it.map(Service::toDetails) }.onStart { fetch() }

    private suspend fun fetch() {
        // Any response other than Success, an error included, ends the refresh without a signal,
        // and the flow shows what is already stored.
        val response = serviceApi.services() as? NetworkResponse.Success ?: return
        serviceQueries.transaction {
            response.value.services.forEach {
                // The tags column gets an empty list and the last two columns get null. fetch
                // deletes nothing, so stored services missing from the response stay in the list.
                serviceQueries.insert(BotIdEntity(it.id, it.provider), it.name, it.description, it.summary, emptyList(), it.enabled, null, null)
            }
        }
    }
}

/**
 * Rebuilds the BotService from the row's composite id. The search-by-name use case shares this
 * mapping.
 */
internal fun Service.toDetails() = ServiceDetails(BotService(id.id, id.provider), name, description, summary, enabled)
