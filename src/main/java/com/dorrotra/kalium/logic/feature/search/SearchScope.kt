package com.dorrotra.kalium.logic.feature.search

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.persistence.UsersQueries

class SearchScope internal constructor(
    private val selfUserId: QualifiedID,
    private val usersQueries: UsersQueries
) {
    val federatedSearchParser: FederatedSearchParser get() = FederatedSearchParser()
    val isFederationSearchAllowed: IsFederationSearchAllowedUseCase get() = IsFederationSearchAllowedUseCase()
    val searchByHandle: SearchByHandleUseCase get() = SearchByHandleUseCase()
    val searchUsers: SearchUsersUseCase get() = SearchUsersUseCase(selfUserId, usersQueries)
}
