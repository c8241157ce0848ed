package com.dorrotra.kalium.network.api.authenticated.access

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.api.unauthenticated.login.PATH_API
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.request.post

/** The signed-in account's session on the backend. */
class AccessApi(private val networkClient: AuthenticatedNetworkClient) {
    /** Ends the session: the backend refuses its access token from then on. */
    suspend fun logout(): NetworkResponse<Unit> = wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/access/logout") }
}
