package com.dorrotra.kalium.logic.feature.search

class SearchScope internal constructor() {
    val federatedSearchParser: FederatedSearchParser get() = FederatedSearchParser()
    val isFederationSearchAllowed: IsFederationSearchAllowedUseCase get() = IsFederationSearchAllowedUseCase()
    val searchByHandle: SearchByHandleUseCase get() = SearchByHandleUseCase()
    val searchUsers: SearchUsersUseCase get() = SearchUsersUseCase()
}
