package com.dorrotra.kalium.network.exceptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The error body the backend sends with a failed answer. */
@Serializable
data class ErrorResponse(
    val code: Int,
    val message: String,
    val label: String,
    @SerialName("unreachable_backends") val unreachableBackends: List<String> = emptyList(),
    @SerialName("non_federating_backends") val nonFederatingBackends: List<String> = emptyList()
)

/** Why a call to the backend failed. */
sealed class KaliumException(cause: Throwable? = null) : Exception(cause) {
    /** No answer: the device is offline or the backend cannot be reached. */
    class NoNetwork(cause: Throwable? = null) : KaliumException(cause)

    /** The call failed before an answer could be read. */
    class GenericError(cause: Throwable?) : KaliumException(cause)

    /** A 4xx answer. */
    class InvalidRequestError(val errorResponse: ErrorResponse) : KaliumException() {
        override val message: String get() = errorResponse.toString()
    }

    /** A 5xx answer. */
    class ServerError(val errorResponse: ErrorResponse) : KaliumException() {
        override val message: String get() = errorResponse.toString()
    }

    /** The backend of another domain refused or could not serve the request. */
    class FederationError(val errorResponse: ErrorResponse) : KaliumException() {
        override val message: String get() = errorResponse.toString()
    }

    /** Some federated backends could not be reached (answer 533). */
    class FederationUnreachableException(val errorResponse: ErrorResponse) : KaliumException()

    /** The domains involved do not federate with each other (answer 409 naming them). */
    class FederationConflictException(val errorResponse: ErrorResponse) : KaliumException()
}

/** A message left out clients of the conversation's members (answer 412): [missing] by domain, then user, of client ids. */
class ProteusClientsChangedError(val missing: Map<String, Map<String, List<String>>>) : KaliumException()

/** The backend does not offer this API. */
class APINotSupported(override val message: String) : KaliumException()

fun KaliumException.FederationError.isFederationDenied() = errorResponse.label == FEDERATION_DENIED
fun KaliumException.FederationError.isFederationNotEnabled() = errorResponse.label == FEDERATION_NOT_ENABLED

private const val FEDERATION_DENIED = "federation-denied"
private const val FEDERATION_NOT_ENABLED = "federation-not-enabled"
