/*
 * Gives out the service use cases and makes a new one on each read. It passes them the service
 * queries and the service API it holds; the membership use case takes neither.
 */
package com.dorrotra.kalium.logic.feature.service

import com.dorrotra.kalium.network.api.authenticated.service.ServiceApi
import com.dorrotra.kalium.persistence.ServiceQueries

class ServiceScope internal constructor(private val serviceQueries: ServiceQueries, private val serviceApi: ServiceApi) {
    val getServiceById: GetServiceByIdUseCase get() = GetServiceByIdUseCase(serviceQueries)
    val observeAllServices: ObserveAllServicesUseCase get() = ObserveAllServicesUseCase(serviceQueries, serviceApi)
    val observeIsServiceMember: ObserveIsServiceMemberUseCase get() = ObserveIsServiceMemberUseCase()
    val searchServicesByName: SearchServicesByNameUseCase get() = SearchServicesByNameUseCase(serviceQueries)
}
