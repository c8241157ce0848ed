package com.dorrotra.kalium.network.api.base.authenticated.message

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.exceptions.KaliumException
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.handleUnsuccessfulResponse
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException

/** Sends Proteus messages to a conversation. */
class MessageApi(private val authenticatedNetworkClient: AuthenticatedNetworkClient) {

    /** Posts a QualifiedNewOtrMessage, protobuf-encoded as [envelope], to the conversation [domain]/[conversationId]. */
    suspend fun qualifiedSendMessage(domain: String, conversationId: String, envelope: ByteArray): NetworkResponse<Unit> =
        try {
            val response = authenticatedNetworkClient.httpClient.post("$PATH_CONVERSATIONS/$domain/$conversationId/$PATH_PROTEUS_MESSAGES") {
                contentType(ContentType("application", "x-protobuf"))
                setBody(envelope)
            }
            if (response.status.isSuccess()) NetworkResponse.Success(Unit, response) else handleUnsuccessfulResponse(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetworkResponse.Error(KaliumException.GenericError(e))
        }

    private companion object {
        const val PATH_CONVERSATIONS = "api/v1/conversations"
        const val PATH_PROTEUS_MESSAGES = "proteus/messages"
    }
}
