/*
 * Fetches the backend's service directory in a single GET, wrapped in wrapKaliumResponse.
 * ServiceDTO defaults summary to empty and enabled to true, so entries that omit those fields
 * still decode.
 */
package com.dorrotra.kalium.network.api.authenticated.service

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.api.unauthenticated.login.PATH_API
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.request.get
import kotlinx.serialization.Serializable

/** A service of the backend's directory. */
@Serializable
data class ServiceDTO(
    val id: String,
    val provider: String,
    val name: String,
    val description: String,
    val summary: String = "",
    val enabled: Boolean = true
)

/**
 * The list arrives under the "services" key.
 */
@Serializable
data class ServicesResponse(val services: List<ServiceDTO>)

/** The backend's service directory. */
class ServiceApi(private val networkClient: AuthenticatedNetworkClient) {
    /**
     * Gets the whole directory in one request; no query or paging parameters are sent.
     */
    suspend fun services(): NetworkResponse<ServicesResponse> =
        wrapKaliumResponse { networkClient.httpClient.get("$PATH_API/services") }
}
