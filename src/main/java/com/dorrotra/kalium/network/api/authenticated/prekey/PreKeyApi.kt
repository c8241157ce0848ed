package com.dorrotra.kalium.network.api.authenticated.prekey

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.api.authenticated.client.PreKeyDTO
import com.dorrotra.kalium.network.api.unauthenticated.login.PATH_API
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.request.post
import io.ktor.client.request.setBody

/** The prekeys other clients open Proteus sessions with. */
class PreKeyApi(private val networkClient: AuthenticatedNetworkClient) {

    /** A prekey of each of the [clients] (by domain, then user): the same shape, each client id mapped to its prekey. */
    suspend fun getUsersQualifiedPreKeys(
        clients: Map<String, Map<String, List<String>>>
    ): NetworkResponse<Map<String, Map<String, Map<String, PreKeyDTO?>>>> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/users/list-prekeys") { setBody(clients) } }
}
