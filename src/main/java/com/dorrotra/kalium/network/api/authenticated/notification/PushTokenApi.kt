package com.dorrotra.kalium.network.api.authenticated.notification

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.api.unauthenticated.login.PATH_API
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.Serializable

/** The push service's token of one of the account's clients. */
@Serializable
data class PushTokenDTO(val token: String, val client: String)

/** Where the backend sends the pushes for the account's clients. */
class PushTokenApi(private val networkClient: AuthenticatedNetworkClient) {

    /** Registers [token] for its client: pushes for that client go to it from now on. */
    suspend fun registerToken(token: PushTokenDTO): NetworkResponse<PushTokenDTO> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/push/tokens") { setBody(token) } }
}
