package com.dorrotra.kalium.common.error

import com.dorrotra.kalium.cryptography.exceptions.ProteusException
import com.dorrotra.kalium.network.exceptions.KaliumException

/**
 * Why an operation of the SDK failed.
 */
sealed interface CoreFailure {
    data object MissingClientRegistration : CoreFailure
    data object MissingKeyPackages : CoreFailure
    data object OnlySystemMessageAllowed : CoreFailure
    data object InvalidEventSenderID : CoreFailure
    data object NotSupportedByProteus : CoreFailure
    data object SyncEventOrClientNotFound : CoreFailure

    sealed interface NoCommonProtocolFound : CoreFailure {
        data object SelfNeedToUpdate : NoCommonProtocolFound
        data object OtherNeedToUpdate : NoCommonProtocolFound
    }

    /** A failure nothing above describes, such as a storage error; [rootCause] tells what it was. */
    data class Unknown(val rootCause: Throwable?) : CoreFailure

    /** True for a request the backend refused as invalid (a 4xx answer): sending it again would not help. */
    fun isInvalidRequestError(): Boolean =
        this is NetworkFailure.ServerMiscommunication && kaliumException is KaliumException.InvalidRequestError

    /** The label of the backend's error answer when the backend refused the request as invalid (a 4xx answer). */
    fun invalidRequestLabel(): String? =
        ((this as? NetworkFailure.ServerMiscommunication)?.kaliumException as? KaliumException.InvalidRequestError)?.errorResponse?.label
}

/** A failure to reach the backend or to agree with it. */
sealed interface NetworkFailure : CoreFailure {
    data class NoNetworkConnection(val cause: Throwable?) : NetworkFailure
    data class ProxyError(val cause: Throwable?) : NetworkFailure
    data class ServerMiscommunication(val kaliumException: KaliumException) : NetworkFailure
    data object FeatureNotSupported : NetworkFailure

    sealed interface FederatedBackendFailure : NetworkFailure {
        data class General(val label: String) : FederatedBackendFailure
        data class FederationDenied(val label: String) : FederatedBackendFailure
        data class FederationNotEnabled(val label: String) : FederatedBackendFailure
        data class ConflictingBackends(val domains: List<String>) : FederatedBackendFailure
        data class FailedDomains(val domains: List<String>) : FederatedBackendFailure
    }
}

/** Proteus could not encrypt or decrypt. */
data class ProteusFailure(val proteusException: ProteusException) : CoreFailure
