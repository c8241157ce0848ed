package com.dorrotra.kalium.network.api.authenticated.self

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.api.unauthenticated.login.PATH_API
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
private data class NameRequest(val name: String)

@Serializable
private data class EmailRequest(val email: String)

@Serializable
private data class ActivationRequest(val email: String, val code: String)

/** The team a personal account became the owner of. */
@Serializable
data class CreatedTeamDTO(@SerialName("team_id") val teamId: String, @SerialName("team_name") val teamName: String)

/** The signed-in account's changes to itself: its name, its email, its deletion, its becoming a team. */
class SelfApi(private val networkClient: AuthenticatedNetworkClient) {

    suspend fun updateName(name: String): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.put("$PATH_API/self") { setBody(NameRequest(name)) } }

    /** Asks to change the email: the backend sends a verification code to [email]. */
    suspend fun updateEmail(email: String): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.put("$PATH_API/access/self/email") { setBody(EmailRequest(email)) } }

    /** Verifies the change to [email] with the [code] sent to it: the account's email is then [email]. */
    suspend fun verifyEmail(email: String, code: String): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/activate") { setBody(ActivationRequest(email, code)) } }

    /** Asks to delete the account: the backend sends a confirmation to its email. */
    suspend fun deleteAccount(): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.delete("$PATH_API/self") }

    suspend fun upgradePersonalToTeam(teamName: String): NetworkResponse<CreatedTeamDTO> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/upgrade-personal-to-team") { setBody(NameRequest(teamName)) } }
}
