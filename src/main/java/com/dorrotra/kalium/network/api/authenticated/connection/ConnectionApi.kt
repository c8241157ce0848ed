package com.dorrotra.kalium.network.api.authenticated.connection

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.api.model.QualifiedIDDTO
import com.dorrotra.kalium.network.api.unauthenticated.login.PATH_API
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in user's side of a connection with another user ([to]): "sent", "pending", "accepted",
 * "ignored", "cancelled" or "blocked", with the conversation the connection opened.
 */
@Serializable
data class ConnectionDTO(
    val from: String,
    val to: QualifiedIDDTO,
    val status: String,
    val conversation: QualifiedIDDTO,
    @SerialName("last_update") val lastUpdate: String
)

@Serializable
data class ConnectionListDTO(val connections: List<ConnectionDTO>)

@Serializable
private data class ConnectionStatusRequest(val status: String)

/** The connections of the signed-in user with other users. */
class ConnectionApi(private val networkClient: AuthenticatedNetworkClient) {

    suspend fun fetchConnections(): NetworkResponse<ConnectionListDTO> =
        wrapKaliumResponse { networkClient.httpClient.get("$PATH_API/connections") }

    /** Asks [userId]'s user to connect (accepting when they asked first). */
    suspend fun createConnection(userId: QualifiedIDDTO): NetworkResponse<ConnectionDTO> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/connections/${userId.domain}/${userId.id}") }

    /** Changes the signed-in user's side of the connection with [userId]'s user to [status]. */
    suspend fun updateConnection(userId: QualifiedIDDTO, status: String): NetworkResponse<ConnectionDTO> =
        wrapKaliumResponse {
            networkClient.httpClient.put("$PATH_API/connections/${userId.domain}/${userId.id}") { setBody(ConnectionStatusRequest(status)) }
        }
}
