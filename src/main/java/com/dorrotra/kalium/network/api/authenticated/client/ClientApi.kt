/*
 * Registers, lists and deletes the account's clients, each call being a single request whose JSON
 * answer decodes into these types. The shared HTTP client leaves null fields out of request bodies
 * and skips unknown fields in answers, which decides what each request actually sends.
 */
package com.dorrotra.kalium.network.api.authenticated.client

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.api.unauthenticated.login.PATH_API
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Proteus prekey: its id and the key, base64. */
@Serializable
data class PreKeyDTO(val id: Int, val key: String)

/**
 * What a new client sends to register: its prekeys plus one last prekey. Field names follow the
 * wire form "class", "last_prekey" and "verification_code". A null password, label, model or code
 * is left out of the body.
 */
@Serializable
data class RegisterClientRequest(
    val password: String?,
    val type: String,
    val label: String?,
    val model: String?,
    @SerialName("class") val deviceClass: String,
    val prekeys: List<PreKeyDTO>,
    @SerialName("last_prekey") val lastPrekey: PreKeyDTO,
    @SerialName("verification_code") val verificationCode: String? = null
)

/**
 * The fields with defaults may be missing from an answer.
 */
@Serializable
data class ClientDTO(
    val id: String,
    val type: String,
    val time: String,
    val label: String? = null,
    val model: String? = null,
    @SerialName("class") val deviceClass: String? = null
)

/**
 * A null password is sent as an empty object.
 */
@Serializable
private data class PasswordRequest(val password: String?)

/** The clients (devices) of the signed-in account. */
class ClientApi(private val networkClient: AuthenticatedNetworkClient) {

    suspend fun registerClient(request: RegisterClientRequest): NetworkResponse<ClientDTO> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/clients") { setBody(request) } }

    suspend fun fetchSelfClients(): NetworkResponse<List<ClientDTO>> =
        wrapKaliumResponse { networkClient.httpClient.get("$PATH_API/clients") }

    /**
     * The password travels in the body of the DELETE request.
     */
    suspend fun deleteClient(clientId: String, password: String?): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.delete("$PATH_API/clients/$clientId") { setBody(PasswordRequest(password)) } }
}
