/*
 * Sends authenticated HTTP requests for symmetric identity records and identity keys, and turns
 * each reply into a NetworkResponse. Every method takes the same path: it builds a request on the
 * shared client, decodes the body as the expected DTO on a success status, passes any other status
 * to handleUnsuccessfulResponse, rethrows cancellation and wraps any other exception in a
 * GenericError. The methods come in pairs that hit the same endpoint with different DTOs. Both
 * batch methods POST to the batch path, both put methods PUT to the identity root, and both get
 * methods GET the same per-client path.
 */
package com.dorrotra.kalium.network.api.v1.authenticated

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
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.handleUnsuccessfulResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException

/**
 * Implements SymmetricKeysApi over the v1 paths and keeps no state besides the network client; it
 * is open, so a subclass may override single calls.
 */
internal open class SymmetricKeysApiV1(
    private val authenticatedNetworkClient: AuthenticatedNetworkClient
) : SymmetricKeysApi {

    /**
     * A getter rather than a stored value, so each request reads the client that
     * authenticatedNetworkClient exposes at that moment.
     */
    private val httpClient get() = authenticatedNetworkClient.httpClient

    override suspend fun batchGetClientIdentity(clients: List<SymmetricIdentityClientRefDTO>): NetworkResponse<SymmetricIdentityBatchResponse> =
        try {
            val response = httpClient.post(PATH_BATCH_GET) {
                // Wraps the list in SymmetricIdentityBatchRequest, so the body is that wrapper
                // rather than a bare list.
                setBody(SymmetricIdentityBatchRequest(clients))
            }
            if (response.status.isSuccess()) {
                NetworkResponse.Success(response.body<SymmetricIdentityBatchResponse>(), response)
            } else {
                handleUnsuccessfulResponse(response)
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so this catch must come first;
            // otherwise the generic catch below would turn coroutine cancellation into an Error
            // result.
            throw e
        } catch (e: Exception) {
            // Any other failure, including a body that fails to decode in body<T>(), ends up here
            // with no HTTP status attached.
            NetworkResponse.Error(KaliumException.GenericError(e))
        }

    override suspend fun registerClientIdentity(request: RegisterSymmetricIdentityRequest): NetworkResponse<Unit> =
        try {
            val response = httpClient.put(PATH_PUT_IDENTITY) {
                setBody(request)
            }
            if (response.status.isSuccess()) {
                // The success carries Unit together with the raw response, so callers can still
                // inspect its status and headers.
                NetworkResponse.Success(response.body<Unit>(), response)
            } else {
                handleUnsuccessfulResponse(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetworkResponse.Error(KaliumException.GenericError(e))
        }

    override suspend fun getClientIdentity(domain: String, userId: String, clientId: String): NetworkResponse<SymmetricIdentityClientDTO> =
        try {
            // Builds the same path as getIdentityKey; the two calls differ only in the DTO the
            // body is decoded into.
            val response = httpClient.get("$PATH_IDENTITY_ROOT/$domain/$userId/clients/$clientId")
            if (response.status.isSuccess()) {
                NetworkResponse.Success(response.body<SymmetricIdentityClientDTO>(), response)
            } else {
                handleUnsuccessfulResponse(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetworkResponse.Error(KaliumException.GenericError(e))
        }

    override suspend fun putIdentityKey(body: PutIdentityKeyRequestDTO): NetworkResponse<Unit> =
        try {
            // Same method and endpoint as registerClientIdentity; only the request DTO type
            // differs.
            val response = httpClient.put(PATH_PUT_IDENTITY) {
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

    override suspend fun batchGetIdentityKeys(body: BatchGetIdentityKeysRequestDTO): NetworkResponse<BatchGetIdentityKeysResponseDTO> =
        try {
            // Same endpoint as batchGetClientIdentity, but the DTO is sent as given, with no
            // wrapping.
            val response = httpClient.post(PATH_BATCH_GET) {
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

    override suspend fun getIdentityKey(domain: String, userId: String, clientId: String): NetworkResponse<IdentityKeyDTO> =
        try {
            // Segments are interpolated unescaped. With domain "d", user "u", client "c" this requests
            // "api/v1/symmetric-keys/identity/d/u/clients/c".
            val response = httpClient.get("$PATH_IDENTITY_ROOT/$domain/$userId/clients/$clientId")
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

    companion object {
        private const val API_PREFIX = "api/v1"
        private const val PATH_IDENTITY = "$API_PREFIX/symmetric-keys/identity"
        /**
         * Holds the same value as PATH_IDENTITY; every request path in this class is built from
         * this root.
         */
        private const val PATH_IDENTITY_ROOT = "$API_PREFIX/symmetric-keys/identity"
        /**
         * Resolves to "api/v1/symmetric-keys/identity/batch" and is public, unlike the prefix
         * constants.
         */
        const val PATH_BATCH_GET = "$PATH_IDENTITY_ROOT/batch"
        /**
         * PUT requests go to the root itself, "api/v1/symmetric-keys/identity", with no further
         * segment.
         */
        const val PATH_PUT_IDENTITY = PATH_IDENTITY_ROOT
    }
}
