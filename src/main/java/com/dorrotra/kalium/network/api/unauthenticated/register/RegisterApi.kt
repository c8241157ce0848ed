/*
 * Creates an account in two calls: requestActivationCode sends a code to the email, then register
 * submits that code as emailCode along with the account details. register answers with the same
 * AccessTokenDTO that a login returns.
 */
package com.dorrotra.kalium.network.api.unauthenticated.register

import com.dorrotra.kalium.network.UnauthenticatedNetworkClient
import com.dorrotra.kalium.network.api.unauthenticated.login.AccessTokenDTO
import com.dorrotra.kalium.network.api.unauthenticated.login.PATH_API
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * teamName is optional and is sent under "team_name".
 */
@Serializable
data class RegisterRequest(
    val email: String,
    @SerialName("email_code") val emailCode: String,
    val name: String,
    val password: String,
    @SerialName("team_name") val teamName: String? = null
)

@Serializable
private data class ActivationCodeRequest(val email: String)

/** Creating an account: an activation code sent to the email, then the account with that code. */
class RegisterApi(private val networkClient: UnauthenticatedNetworkClient) {

    /**
     * POST to activate/send with only the email.
     */
    suspend fun requestActivationCode(email: String): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/activate/send") { setBody(ActivationCodeRequest(email)) } }

    /**
     * The request must carry the code from requestActivationCode in emailCode.
     */
    suspend fun register(request: RegisterRequest): NetworkResponse<AccessTokenDTO> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/register") { setBody(request) } }
}
