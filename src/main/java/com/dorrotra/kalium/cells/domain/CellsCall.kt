/*
 * Wraps one call of the generated Cells client and maps its outcome onto Either, so use cases
 * never handle HttpResponse or IOException themselves.
 */
package com.dorrotra.kalium.cells.domain

import com.dorrotra.kalium.cells.sdk.kmp.infrastructure.HttpResponse
import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.NetworkFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.network.exceptions.ErrorResponse
import com.dorrotra.kalium.network.exceptions.KaliumException
import java.io.IOException

/** The body of a call to the Cells server; a refused call or no connection is a failure. */
internal suspend fun <T : Any> cellsCall(call: suspend () -> HttpResponse<T>): Either<CoreFailure, T> = try {
    val response = call()
    if (response.success) Either.Right(response.body())
    else {
        val error = ErrorResponse(response.status, "the Cells server refused the call", "cells")
        // Status 500 and above becomes ServerError, and any other unsuccessful status becomes
        // InvalidRequestError; for example, 404 gives InvalidRequestError and 503 gives
        // ServerError.
        Either.Left(NetworkFailure.ServerMiscommunication(
            if (response.status >= 500) KaliumException.ServerError(error) else KaliumException.InvalidRequestError(error)
        ))
    }
} catch (e: IOException) {
    // Only IOException is caught; other exceptions from call or body propagate.
    Either.Left(NetworkFailure.NoNetworkConnection(e))
}
