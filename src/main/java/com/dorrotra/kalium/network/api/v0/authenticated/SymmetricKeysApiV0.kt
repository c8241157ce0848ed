/*
 * Wraps the symmetric identity-key endpoints, which share the base path
 * "api/v1/symmetric-keys/identity", as suspend calls that return NetworkResponse instead of
 * throwing. Every method sends its request through the HttpClient owned by
 * authenticatedNetworkClient and checks the status. A 2xx reply has its body decoded into Success.
 * Any other status goes to handleUnsuccessfulResponse, and any thrown exception except
 * cancellation becomes a GenericError. The three ClientIdentity methods also log the request, log
 * failures with the final URL and pass the result through logResponse. The three IdentityKey
 * methods hit the same URLs with the same verbs but do no logging.
 */
package com.dorrotra.kalium.network.api.v0.authenticated

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.api.authenticated.symmetric.BatchGetIdentityKeysRequestDTO
import com.dorrotra.kalium.network.api.authenticated.symmetric.BatchGetIdentityKeysResponseDTO
import com.dorrotra.kalium.network.api.authenticated.symmetric.IdentityKeyDTO
import com.dorrotra.kalium.network.api.authenticated.symmetric.PutIdentityKeyRequestDTO
import com.dorrotra.kalium.network.api.authenticated.symmetrickeys.RegisterSymmetricIdentityRequest
import com.dorrotra.kalium.network.api.authenticated.symmetrickeys.SymmetricIdentityBatchRequest
import com.dorrotra.kalium.network.api.authenticated.symmetrickeys.SymmetricIdentityBatchResponse
import com.dorrotra.kalium.network.api.authenticated.symmetrickeys.SymmetricIdentityClientDTO
import com.dorrotra.kalium.network.api.authenticated.symmetrickeys.SymmetricIdentityClientRefDTO
import com.dorrotra.kalium.network.api.base.authenticated.symmetrickeys.SymmetricKeysApi
import com.dorrotra.kalium.network.exceptions.KaliumException
import com.dorrotra.kalium.network.kaliumLogger
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.handleUnsuccessfulResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException

/**
 * Open, and it exposes httpClient and the path constants as protected, so a subclass can add or
 * override calls using the same client and base path; the class itself keeps no state beyond the
 * network client.
 */
internal open class SymmetricKeysApiV0 internal constructor(
    private val authenticatedNetworkClient: AuthenticatedNetworkClient
) : SymmetricKeysApi {

    override suspend fun registerClientIdentity(request: RegisterSymmetricIdentityRequest): NetworkResponse<Unit> {
        val result: NetworkResponse<Unit> = try {
            val response = httpClient.put {
                url(PATH_IDENTITY)
                // This log runs inside the request builder, so it is written before the request is
                // sent; it records only whether a public key is present, never the key itself.
                kaliumLogger.d(
                    "[SYM_KEYS_API] registerClientIdentity clientId=${request.clientId} " +
                        "protocolVersion=${request.protocolVersion} hasPublicKey=${request.publicKey != null}"
                )
                setBody(request)
            }
            // isSuccess covers status codes 200 through 299; a redirect or error status that
            // reaches this point takes the else branch.
            if (response.status.isSuccess()) {
                NetworkResponse.Success(response.body<Unit>(), response)
            } else {
                kaliumLogger.e(
                    "[SYM_KEYS_API] registerClientIdentity failed status=${response.status.value} " +
                        "finalUrl=${response.request.url}"
                )
                // Gives the non-2xx case its value for the try expression, typed to this method's
                // NetworkResponse<Unit>.
                handleUnsuccessfulResponse(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Connection failures and body-decoding failures from body() both land here, so
            // callers receive an Error value instead of an exception.
            NetworkResponse.Error(KaliumException.GenericError(e))
        }
        // also logs the outcome and returns the same result unchanged.
        return result.also { logResponse("registerClientIdentity", it) }
    }

    override suspend fun getClientIdentity(
        domain: String,
        userId: String,
        clientId: String
    ): NetworkResponse<SymmetricIdentityClientDTO> {
        val result: NetworkResponse<SymmetricIdentityClientDTO> = try {
            // The path is relative and its parts are interpolated as given; for example, domain
            // "a.org", userId "u1" and clientId "c1" give
            // "api/v1/symmetric-keys/identity/a.org/u1/clients/c1".
            val response = httpClient.get("$PATH_IDENTITY/$domain/$userId/$PATH_CLIENTS/$clientId") {
                kaliumLogger.d("[SYM_KEYS_API] getClientIdentity domain=$domain userId=$userId clientId=$clientId")
            }
            if (response.status.isSuccess()) {
                NetworkResponse.Success(response.body<SymmetricIdentityClientDTO>(), response)
            } else {
                kaliumLogger.e(
                    "[SYM_KEYS_API] getClientIdentity failed status=${response.status.value} " +
                        "finalUrl=${response.request.url}"
                )
                handleUnsuccessfulResponse(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetworkResponse.Error(KaliumException.GenericError(e))
        }
        return result.also { logResponse("getClientIdentity", it) }
    }

    override suspend fun batchGetClientIdentity(clients: List<SymmetricIdentityClientRefDTO>): NetworkResponse<SymmetricIdentityBatchResponse> {
        val result: NetworkResponse<SymmetricIdentityBatchResponse> = try {
            // firstOrNull keeps an empty list from throwing: the log then shows "[null/null/null]"
            // and the request is still sent with an empty list.
            val firstClient = clients.firstOrNull()
            val response = httpClient.post {
                url("$PATH_IDENTITY/$PATH_BATCH")
                kaliumLogger.d(
                    "[SYM_KEYS_API] batchGetClientIdentity clientsCount=${clients.size} " +
                        "firstClient=[${firstClient?.domain}/${firstClient?.userId}/${firstClient?.clientId}]"
                )
                // The list is wrapped in SymmetricIdentityBatchRequest rather than sent bare.
                setBody(SymmetricIdentityBatchRequest(clients))
            }
            if (response.status.isSuccess()) {
                NetworkResponse.Success(response.body<SymmetricIdentityBatchResponse>(), response)
            } else {
                kaliumLogger.e(
                    "[SYM_KEYS_API] batchGetClientIdentity failed status=${response.status.value} " +
                        "finalUrl=${response.request.url}"
                )
                handleUnsuccessfulResponse(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetworkResponse.Error(KaliumException.GenericError(e))
        }
        return result.also { logResponse("batchGetClientIdentity", it) }
    }

    /**
     * This is the same PUT to PATH_IDENTITY as registerClientIdentity, but it takes a different
     * body type and does no logging.
     */
    override suspend fun putIdentityKey(body: PutIdentityKeyRequestDTO): NetworkResponse<Unit> =
        try {
            val response = httpClient.put {
                url(PATH_IDENTITY)
                setBody(body)
            }
            if (response.status.isSuccess()) {
                NetworkResponse.Success(response.body<Unit>(), response)
            } else {
                handleUnsuccessfulResponse(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetworkResponse.Error(KaliumException.GenericError(e))
        }

    override suspend fun getIdentityKey(
        domain: String,
        userId: String,
        clientId: String
    ): NetworkResponse<IdentityKeyDTO> =
        try {
            // This is the same GET path as getClientIdentity, but the body is decoded as
            // IdentityKeyDTO.
            val response = httpClient.get("$PATH_IDENTITY/$domain/$userId/$PATH_CLIENTS/$clientId")
            if (response.status.isSuccess()) {
                NetworkResponse.Success(response.body<IdentityKeyDTO>(), response)
            } else {
                handleUnsuccessfulResponse(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetworkResponse.Error(KaliumException.GenericError(e))
        }

    /**
     * This POSTs to the same batch URL as batchGetClientIdentity, sending the caller's DTO as it
     * is rather than wrapping a list.
     */
    override suspend fun batchGetIdentityKeys(body: BatchGetIdentityKeysRequestDTO): NetworkResponse<BatchGetIdentityKeysResponseDTO> =
        try {
            val response = httpClient.post {
                url("$PATH_IDENTITY/$PATH_BATCH")
                setBody(body)
            }
            if (response.status.isSuccess()) {
                NetworkResponse.Success(response.body<BatchGetIdentityKeysResponseDTO>(), response)
            } else {
                handleUnsuccessfulResponse(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetworkResponse.Error(KaliumException.GenericError(e))
        }

    /**
     * For Success it logs the HTTP code and the content-type header; for Error it logs the
     * exception's simple class name followed by the exception itself.
     */
    private fun logResponse(apiName: String, response: NetworkResponse<*>) {
        when (response) {
            is NetworkResponse.Success<*> -> {
                kaliumLogger.d(
                    "[SYM_KEYS_API] $apiName success httpCode=${response.httpCode} contentType=${response.headers.get("content-type")}"
                )
            }

            is NetworkResponse.Error -> {
                kaliumLogger.e(
                    "[SYM_KEYS_API] $apiName error type=${response.kException::class.simpleName} details=${response.kException}"
                )
            }
        }
    }

    /**
     * Being a getter, this reads authenticatedNetworkClient.httpClient on every access, so each
     * request uses whatever client the network client holds at that moment.
     */
    protected val httpClient: HttpClient
        get() = authenticatedNetworkClient.httpClient

    /**
     * The paths have no leading slash and are joined with "/" in the request URLs above.
     */
    protected companion object {
        const val PATH_IDENTITY = "api/v1/symmetric-keys/identity"
        const val PATH_CLIENTS = "clients"
        const val PATH_BATCH = "batch"
    }
}
