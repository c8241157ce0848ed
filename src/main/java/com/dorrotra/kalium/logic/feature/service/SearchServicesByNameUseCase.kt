/*
 * Observes the stored services whose name matches a query and emits the mapped details each time
 * the service table changes.
 */
package com.dorrotra.kalium.logic.feature.service

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dorrotra.kalium.logic.data.service.ServiceDetails
import com.dorrotra.kalium.persistence.Service
import com.dorrotra.kalium.persistence.ServiceQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The known services whose name holds [searchQuery], and their changes. */
class SearchServicesByNameUseCase internal constructor(private val serviceQueries: ServiceQueries) {
    /**
     * Nothing is fetched from the backend here, so only services that are already stored can be
     * found.
     */
    operator fun invoke(searchQuery: String): Flow<List<ServiceDetails>> =
        serviceQueries.searchByName(searchQuery).asFlow().mapToList(Dispatchers.IO).map { it.map(Service::toDetails) }
}
