/*
 * Implements the key repository on top of SymmetricKeysApi. Each of the three methods builds its
 * request, wrapping the client id and key or the selector list in a DTO where needed, and passes
 * the call to wrapApiRequest. That function runs the call at once and returns the success value as
 * Right. On error it logs the stack trace and sorts the exception into a NetworkFailure case. The
 * repository keeps no state besides the api reference.
 */
package com.dorrotra.kalium.logic.data.symmetric

import com.dorrotra.kalium.common.error.NetworkFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.logger.kaliumLogger
import com.dorrotra.kalium.network.api.authenticated.symmetric.BatchGetIdentityKeysRequestDTO
import com.dorrotra.kalium.network.api.authenticated.symmetric.BatchGetIdentityKeysResponseDTO
import com.dorrotra.kalium.network.api.authenticated.symmetric.IdentityKeyDTO
import com.dorrotra.kalium.network.api.authenticated.symmetric.IdentityKeySelectorDTO
import com.dorrotra.kalium.network.api.authenticated.symmetric.PutIdentityKeyRequestDTO
import com.dorrotra.kalium.network.api.base.authenticated.symmetrickeys.SymmetricKeysApi
import com.dorrotra.kalium.network.exceptions.APINotSupported
import com.dorrotra.kalium.network.exceptions.KaliumException
import com.dorrotra.kalium.network.exceptions.isFederationDenied
import com.dorrotra.kalium.network.exceptions.isFederationNotEnabled
import com.dorrotra.kalium.network.utils.NetworkResponse
import java.io.IOException
import kotlin.text.contains

internal class SymmetricKeyRemoteRepository(
    private val api: SymmetricKeysApi,
) : SymmetricKeyRepository {

    /**
     * Succeeds with Unit; the key string is passed through as given, and no Base64 check happens
     * in this method.
     */
    override suspend fun putIdentityKey(clientId: String, publicKeyB64: String): Either<NetworkFailure, Unit> =
        wrapApiRequest { api.putIdentityKey(PutIdentityKeyRequestDTO(clientId, publicKeyB64)) }

    override suspend fun getIdentityKey(domain: String, userId: String, clientId: String): Either<NetworkFailure, IdentityKeyDTO> =
        wrapApiRequest { api.getIdentityKey(domain, userId, clientId) }

    /**
     * An empty selector list is not rejected here and is sent as it is.
     */
    override suspend fun batchGetIdentityKeys(selectors: List<IdentityKeySelectorDTO>): Either<NetworkFailure, BatchGetIdentityKeysResponseDTO> =
        wrapApiRequest { api.batchGetIdentityKeys(BatchGetIdentityKeysRequestDTO(selectors)) }
}

// Maps a network response to Either, translating the error into a NetworkFailure.
internal inline fun <T : Any> wrapApiRequest(networkCall: () -> NetworkResponse<T>): Either<NetworkFailure, T> =
    when (val response = networkCall()) {
        is NetworkResponse.Success -> Either.Right(response.value)
        is NetworkResponse.Error -> {
            // Logging happens before classification, so every error reaches the log, including
            // those that end up as a specific failure.
            kaliumLogger.e(response.kException.stackTraceToString())
            // Branch order matters: the three federation exception types are matched first, and
            // everything else falls to the condition chain below.
            when (val exception = response.kException) {
                is KaliumException.FederationError -> when {
                    // If both predicates were true, denied wins because it is tested first; each
                    // federation failure keeps the error label.
                    exception.isFederationDenied() -> Either.Left(
                        NetworkFailure.FederatedBackendFailure.FederationDenied(exception.errorResponse.label)
                    )

                    exception.isFederationNotEnabled() -> Either.Left(
                        NetworkFailure.FederatedBackendFailure.FederationNotEnabled(exception.errorResponse.label)
                    )

                    else -> Either.Left(
                        NetworkFailure.FederatedBackendFailure.General(exception.errorResponse.label)
                    )
                }

                is KaliumException.FederationUnreachableException -> Either.Left(
                    NetworkFailure.FederatedBackendFailure.FailedDomains(exception.errorResponse.unreachableBackends)
                )

                is KaliumException.FederationConflictException -> Either.Left(
                    NetworkFailure.FederatedBackendFailure.ConflictingBackends(exception.errorResponse.nonFederatingBackends)
                )

                else -> when {
                    // Case-insensitive substring match on the cause message: a message such as
                    // "SOCKS connect failed" gives ProxyError even when the exception is
                    // NoNetwork, because this test runs first. A null cause or message makes the
                    // comparison false and falls through.
                    exception.cause?.message?.contains("socks", ignoreCase = true) == true ->
                        Either.Left(NetworkFailure.ProxyError(exception.cause))

                    exception is KaliumException.NoNetwork ->
                        Either.Left(NetworkFailure.NoNetworkConnection(exception))

                    // A generic error caused by an IOException is reported as lost connectivity,
                    // the same as NoNetwork.
                    exception is KaliumException.GenericError && exception.cause is IOException ->
                        Either.Left(NetworkFailure.NoNetworkConnection(exception))

                    // The failure carries no payload, so the exception details survive only in the
                    // log line above.
                    exception is APINotSupported ->
                        Either.Left(NetworkFailure.FeatureNotSupported)

                    else -> Either.Left(NetworkFailure.ServerMiscommunication(response.kException))
                }
            }
        }
    }
