package com.dorrotra.kalium.network.utils

import com.dorrotra.kalium.network.exceptions.ErrorResponse
import com.dorrotra.kalium.network.exceptions.KaliumException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException

/** The outcome of a call to the backend: its value with the answer, or why it failed. */
sealed class NetworkResponse<out T> {
    data class Success<out T>(val value: T, val headers: Headers, val httpCode: Int) : NetworkResponse<T>() {
        constructor(value: T, response: HttpResponse) : this(value, response.headers, response.status.value)
    }

    data class Error(val kException: KaliumException) : NetworkResponse<Nothing>()
}

/**
 * Turns a failed answer into the [KaliumException] its status and error body tell: 533 and a 409
 * naming backends are federation failures, a label starting with "federation-" a federation error,
 * other 4xx an invalid request, the rest a server error. A body that is no error JSON keeps the
 * status as its code.
 */
suspend fun handleUnsuccessfulResponse(response: HttpResponse): NetworkResponse.Error {
    val status = response.status.value
    val error = runCatching { response.body<ErrorResponse>() }
        .getOrElse { ErrorResponse(status, response.status.description, "") }
    val exception = when {
        status == 533 -> KaliumException.FederationUnreachableException(error)
        status == 409 && error.nonFederatingBackends.isNotEmpty() -> KaliumException.FederationConflictException(error)
        error.label.startsWith("federation-") -> KaliumException.FederationError(error)
        status in 400..499 -> KaliumException.InvalidRequestError(error)
        else -> KaliumException.ServerError(error)
    }
    return NetworkResponse.Error(exception)
}

/**
 * Makes a call to the backend and reads its answer: the body as [T] when it succeeded, else the
 * failure [handleUnsuccessfulResponse] tells; a call that fails before an answer is a generic error.
 */
suspend inline fun <reified T> wrapKaliumResponse(call: () -> HttpResponse): NetworkResponse<T> =
    try {
        val response = call()
        if (response.status.isSuccess()) NetworkResponse.Success(response.body<T>(), response) else handleUnsuccessfulResponse(response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        NetworkResponse.Error(KaliumException.GenericError(e))
    }
