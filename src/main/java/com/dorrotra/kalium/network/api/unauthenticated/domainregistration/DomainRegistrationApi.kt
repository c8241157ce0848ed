package com.dorrotra.kalium.network.api.unauthenticated.domainregistration

import com.dorrotra.kalium.network.UnauthenticatedNetworkClient
import com.dorrotra.kalium.network.api.unauthenticated.login.PATH_API
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How the domain of an email signs in: "sso" with the SSO code of its identity provider, or "none". */
@Serializable
data class DomainRegistrationDTO(
    @SerialName("domain_redirect") val domainRedirect: String,
    @SerialName("sso_code") val ssoCode: String? = null
)

/** The domain lookup: how the owner of an email's domain has its users sign in. */
class DomainRegistrationApi(private val networkClient: UnauthenticatedNetworkClient) {
    suspend fun getDomainRegistration(request: DomainRegistrationRequest): NetworkResponse<DomainRegistrationDTO> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/domain-registration") { setBody(request) } }
}
