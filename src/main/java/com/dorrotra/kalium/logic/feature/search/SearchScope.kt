/*
 * Hands out the search use cases and builds a new instance on each property read. Only the user
 * search is given the self user's id, the database and the user API that this scope holds; the
 * others take no arguments.
 */
package com.dorrotra.kalium.logic.feature.search

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.network.api.authenticated.user.UserApi
import com.dorrotra.kalium.persistence.UserDatabase

class SearchScope internal constructor(
    private val selfUserId: QualifiedID,
    private val database: UserDatabase,
    private val userApi: UserApi
) {
    val federatedSearchParser: FederatedSearchParser get() = FederatedSearchParser()
    val isFederationSearchAllowed: IsFederationSearchAllowedUseCase get() = IsFederationSearchAllowedUseCase()
    val searchByHandle: SearchByHandleUseCase get() = SearchByHandleUseCase()
    val searchUsers: SearchUsersUseCase get() = SearchUsersUseCase(selfUserId, database, userApi)
}
