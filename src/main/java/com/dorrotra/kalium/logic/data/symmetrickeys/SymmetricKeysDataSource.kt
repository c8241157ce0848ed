/*
 * Registers this client's symmetric identity protocol version with the symmetric keys API and
 * looks up the versions published by other qualified clients. Both methods call the API once and
 * turn a NetworkResponse into an Either. Each error is logged and then mapped to a NetworkFailure
 * by the same ordered chain of checks, written out in each method, so the two classify errors
 * alike only while both copies are kept in step. The lookup then merges found and missing
 * identities into a single map.
 */
package com.dorrotra.kalium.logic.data.symmetrickeys

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.NetworkFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.logger.kaliumLogger
import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.network.api.authenticated.symmetrickeys.RegisterSymmetricIdentityRequest
import com.dorrotra.kalium.network.api.authenticated.symmetrickeys.SymmetricIdentityBatchResponse
import com.dorrotra.kalium.network.api.authenticated.symmetrickeys.SymmetricIdentityClientRefDTO
import com.dorrotra.kalium.network.api.base.authenticated.symmetrickeys.SymmetricKeysApi
import com.dorrotra.kalium.network.exceptions.APINotSupported
import com.dorrotra.kalium.network.exceptions.KaliumException
import com.dorrotra.kalium.network.exceptions.isFederationDenied
import com.dorrotra.kalium.network.exceptions.isFederationNotEnabled
import com.dorrotra.kalium.network.utils.NetworkResponse
import java.io.IOException

/**
 * Holds no state besides the API, so concurrent calls share nothing here.
 */
internal class SymmetricKeysDataSource(
    private val symmetricKeysApi: SymmetricKeysApi,
) : SymmetricKeysRepository {
    override suspend fun registerProtocolVersion(
        clientId: PlainId,
        protocolVersion: Int,
        publicKey: String?
    ): Either<CoreFailure, Unit> {
        // Logs only whether a public key is present, never its value.
        kaliumLogger.d(
            "[SYM_KEYS] registerProtocolVersion clientId=${clientId.value} protocolVersion=$protocolVersion hasPublicKey=${publicKey != null}"
        )
        // Arguments are positional, in the order client id, version, key; a null publicKey is
        // passed through unchanged.
        val registerResponse = symmetricKeysApi.registerClientIdentity(
            RegisterSymmetricIdentityRequest(
                clientId.value,
                protocolVersion,
                publicKey,
            )
        )
        return when (registerResponse) {
            is NetworkResponse.Success -> Either.Right(registerResponse.value)
            is NetworkResponse.Error -> {
                // The full stack trace is logged before mapping, so the original exception stays
                // visible even when it is classified as something generic.
                kaliumLogger.e(registerResponse.kException.stackTraceToString())
                val kException = registerResponse.kException
                Either.Left(
                    when (kException) {
                        is KaliumException.FederationError ->
                            when {
                                // Denied is checked before not-enabled, so an error matching both
                                // becomes FederationDenied. Any other FederationError falls to
                                // General, which carries the error label.
                                kException.isFederationDenied() ->
                                    NetworkFailure.FederatedBackendFailure.FederationDenied(kException.errorResponse.label)

                                kException.isFederationNotEnabled() ->
                                    NetworkFailure.FederatedBackendFailure.FederationNotEnabled(kException.errorResponse.label)

                                else ->
                                    NetworkFailure.FederatedBackendFailure.General(kException.errorResponse.label)
                            }

                        is KaliumException.FederationUnreachableException ->
                            NetworkFailure.FederatedBackendFailure.FailedDomains(kException.errorResponse.unreachableBackends)

                        is KaliumException.FederationConflictException ->
                            NetworkFailure.FederatedBackendFailure.ConflictingBackends(kException.errorResponse.nonFederatingBackends)

                        else -> {
                            // Runs first in the fallback chain and matches "socks" in any case, so
                            // a NoNetwork or GenericError whose cause mentions socks is reported
                            // as a ProxyError. A null cause or message skips this branch, because
                            // the safe call yields null, which is not equal to true.
                            if (kException.cause?.message?.contains("socks", true) == true) {
                                NetworkFailure.ProxyError(kException.cause)
                            } else if (kException is KaliumException.NoNetwork) {
                                NetworkFailure.NoNetworkConnection(kException)
                            } else if (kException is KaliumException.GenericError && kException.cause is IOException) {
                                // A GenericError counts as no connection only when its cause is an
                                // IOException. A GenericError with any other cause falls through
                                // to ServerMiscommunication.
                                NetworkFailure.NoNetworkConnection(kException)
                            } else if (kException is APINotSupported) {
                                NetworkFailure.FeatureNotSupported
                            } else {
                                // The catch-all branch for every exception not matched above.
                                NetworkFailure.ServerMiscommunication(registerResponse.kException)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Returns a map from each identity to its protocol version, or to null when the server
     * reported it as not found.
     */
    override suspend fun getProtocolVersions(
        clientIdentities: List<QualifiedClientIdentity>
    ): Either<CoreFailure, SymmetricIdentityProtocolVersionResult> {
        kaliumLogger.d("[SYM_KEYS] getProtocolVersions requestCount=${clientIdentities.size}")
        // An empty request returns an empty result straight away and makes no network call.
        if (clientIdentities.isEmpty()) {
            return SymmetricIdentityProtocolVersionResult(emptyMap<QualifiedClientIdentity, Int?>()).let { Either.Right(it) }
        }
        // Each identity becomes a reference in domain, user, client order, and all of them go out
        // in one batch request.
        val batchResponse = symmetricKeysApi.batchGetClientIdentity(
            clientIdentities.map { clientIdentity ->
                SymmetricIdentityClientRefDTO(
                    clientIdentity.userId.domain,
                    clientIdentity.userId.value,
                    clientIdentity.clientId.value,
                )
            }
        )
        // The error mapping here mirrors registerProtocolVersion. The intermediate Either lets a
        // single later step handle the success case.
        val response: Either<CoreFailure, SymmetricIdentityBatchResponse> = when (batchResponse) {
            is NetworkResponse.Success -> Either.Right(batchResponse.value)
            is NetworkResponse.Error -> {
                kaliumLogger.e(batchResponse.kException.stackTraceToString())
                val kException = batchResponse.kException
                Either.Left(
                    when (kException) {
                        is KaliumException.FederationError ->
                            when {
                                kException.isFederationDenied() ->
                                    NetworkFailure.FederatedBackendFailure.FederationDenied(kException.errorResponse.label)

                                kException.isFederationNotEnabled() ->
                                    NetworkFailure.FederatedBackendFailure.FederationNotEnabled(kException.errorResponse.label)

                                else ->
                                    NetworkFailure.FederatedBackendFailure.General(kException.errorResponse.label)
                            }

                        is KaliumException.FederationUnreachableException ->
                            NetworkFailure.FederatedBackendFailure.FailedDomains(kException.errorResponse.unreachableBackends)

                        is KaliumException.FederationConflictException ->
                            NetworkFailure.FederatedBackendFailure.ConflictingBackends(kException.errorResponse.nonFederatingBackends)

                        else -> {
                            if (kException.cause?.message?.contains("socks", true) == true) {
                                NetworkFailure.ProxyError(kException.cause)
                            } else if (kException is KaliumException.NoNetwork) {
                                NetworkFailure.NoNetworkConnection(kException)
                            } else if (kException is KaliumException.GenericError && kException.cause is IOException) {
                                NetworkFailure.NoNetworkConnection(kException)
                            } else if (kException is APINotSupported) {
                                NetworkFailure.FeatureNotSupported
                            } else {
                                NetworkFailure.ServerMiscommunication(batchResponse.kException)
                            }
                        }
                    }
                )
            }
        }
        // A Left is rebuilt rather than returned as is, because its Right type differs from this
        // method's return type.
        return when (response) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> {
                val result = response.value
                // Identities that are requested but appear in neither list are absent from the
                // map, not mapped to null. For example, sending three identities and getting
                // publicKeys=1 and notFound=1 back yields two entries.
                kaliumLogger.d(
                    "[SYM_KEYS] getProtocolVersions response publicKeys=${result.publicKeys.size} notFound=${result.notFound.size}"
                )
                // Keys are rebuilt from the response. QualifiedID takes the user value first and
                // the domain second, the reverse of the DTO order. If an identity appears in both
                // lists, its notFound entry wins, because the right-hand map of + overrides.
                Either.Right(
                    SymmetricIdentityProtocolVersionResult(
                        result.publicKeys.associate { entry ->
                            QualifiedClientIdentity(
                                userId = QualifiedID(entry.userId, entry.domain),
                                clientId = PlainId(entry.clientId),
                            ) to entry.protocolVersion
                        } + result.notFound.associate { entry ->
                            QualifiedClientIdentity(
                                userId = QualifiedID(entry.userId, entry.domain),
                                clientId = PlainId(entry.clientId),
                            ) to null
                        }
                    ).also {
                        // This count can be lower than publicKeys plus notFound. A repeated
                        // identity within one list keeps its last entry, and an identity in both
                        // lists collapses to a single entry. For example, one found and one
                        // missing entry for the same client gives mergedResultCount=1, with a
                        // value of null.
                        kaliumLogger.d("[SYM_KEYS] getProtocolVersions mergedResultCount=${it.versions.size}")
                    }
                )
            }
        }
    }
}
