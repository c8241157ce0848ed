package com.dorrotra.kalium.network.api.unauthenticated.login

import com.dorrotra.kalium.network.UnauthenticatedNetworkClient
import com.dorrotra.kalium.network.api.model.QualifiedIDDTO
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email: String,
    val password: String,
    @SerialName("verification_code") val verificationCode: String? = null
)

/** A signed-in session: the access token of the user it names, with the SSO identity of an SSO login. */
@Serializable
data class AccessTokenDTO(
    @SerialName("access_token") val accessToken: String,
    val user: QualifiedIDDTO,
    @SerialName("sso_id") val ssoId: SsoIdDTO? = null
)

@Serializable
data class SsoIdDTO(val subject: String? = null)

@Serializable
private data class SSOLoginRequest(val code: String)

@Serializable
private data class SendVerificationCodeRequest(val email: String, val action: String)

/** Signing in: with email and password (and a verification code when the account asks for one), or with an SSO code. */
class LoginApi(private val networkClient: UnauthenticatedNetworkClient) {

    suspend fun login(request: LoginRequest): NetworkResponse<AccessTokenDTO> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/login") { setBody(request) } }

    suspend fun ssoLogin(code: String): NetworkResponse<AccessTokenDTO> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/sso/login") { setBody(SSOLoginRequest(code)) } }

    /** Has the backend send a verification code to [email] for [action]. */
    suspend fun sendVerificationCode(email: String, action: String): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/verification-code/send") { setBody(SendVerificationCodeRequest(email, action)) } }
}

internal const val PATH_API = "api/v1"
