package com.dorrotra.kalium.logic.feature.service

class ServiceScope internal constructor() {
    val getServiceById: GetServiceByIdUseCase get() = GetServiceByIdUseCase()
    val observeAllServices: ObserveAllServicesUseCase get() = ObserveAllServicesUseCase()
    val observeIsServiceMember: ObserveIsServiceMemberUseCase get() = ObserveIsServiceMemberUseCase()
    val searchServicesByName: SearchServicesByNameUseCase get() = SearchServicesByNameUseCase()
}
