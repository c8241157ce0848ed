/*
 * Posts one protobuf-encoded Proteus message and turns the HTTP answer into a NetworkResponse by
 * itself, instead of through wrapKaliumResponse, so that it can read the body of a 412. A success
 * gives Success(Unit). A 412 gives ProteusClientsChangedError carrying the missing clients. Any
 * other status goes to handleUnsuccessfulResponse. Coroutine cancellation is rethrown, and every
 * other exception becomes a GenericError.
 */
package com.dorrotra.kalium.network.api.base.authenticated.message

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.exceptions.KaliumException
import com.dorrotra.kalium.network.exceptions.ProteusClientsChangedError
import io.ktor.client.call.body
import kotlinx.serialization.Serializable
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.handleUnsuccessfulResponse
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException

/** The clients a message left out, by domain, then user. */
@Serializable
data class ClientMismatchDTO(val missing: Map<String, Map<String, List<String>>> = emptyMap())

/** Sends Proteus messages to a conversation; an answer 412 names the clients it left out. */
class MessageApi(private val authenticatedNetworkClient: AuthenticatedNetworkClient) {

    /** Posts a QualifiedNewOtrMessage, protobuf-encoded as [envelope], to the conversation [domain]/[conversationId]. */
    suspend fun qualifiedSendMessage(domain: String, conversationId: String, envelope: ByteArray): NetworkResponse<Unit> =
        try {
            val response = authenticatedNetworkClient.httpClient.post("$PATH_CONVERSATIONS/$domain/$conversationId/$PATH_PROTEUS_MESSAGES") {
                // Marks the raw bytes as protobuf so they are not sent as JSON.
                contentType(ContentType("application", "x-protobuf"))
                setBody(envelope)
            }
            when {
                response.status.isSuccess() -> NetworkResponse.Success(Unit, response)
                // Reads the 412 body as ClientMismatchDTO; if that decoding throws, the catch
                // below turns it into a GenericError.
                response.status.value == HTTP_CLIENTS_CHANGED -> NetworkResponse.Error(ProteusClientsChangedError(response.body<ClientMismatchDTO>().missing))
                else -> handleUnsuccessfulResponse(response)
            }
        } catch (e: CancellationException) {
            // Must come before the generic catch so that cancelling the coroutine still cancels
            // instead of becoming an error result.
            throw e
        } catch (e: Exception) {
            // Network and decoding failures land here with their cause kept.
            NetworkResponse.Error(KaliumException.GenericError(e))
        }

    private companion object {
        /**
         * A full path written out here rather than built from PATH_API.
         */
        const val PATH_CONVERSATIONS = "api/v1/conversations"
        const val PATH_PROTEUS_MESSAGES = "proteus/messages"
        const val HTTP_CLIENTS_CHANGED = 412
    }
}
