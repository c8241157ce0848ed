package com.dorrotra.kalium.logic.feature.service

import com.dorrotra.kalium.persistence.ServiceQueries

class ServiceScope internal constructor(private val serviceQueries: ServiceQueries) {
    val getServiceById: GetServiceByIdUseCase get() = GetServiceByIdUseCase(serviceQueries)
    val observeAllServices: ObserveAllServicesUseCase get() = ObserveAllServicesUseCase()
    val observeIsServiceMember: ObserveIsServiceMemberUseCase get() = ObserveIsServiceMemberUseCase()
    val searchServicesByName: SearchServicesByNameUseCase get() = SearchServicesByNameUseCase()
}
