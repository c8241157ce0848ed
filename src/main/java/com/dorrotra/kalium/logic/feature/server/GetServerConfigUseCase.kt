/*
 * Downloads a document from a given URL and decodes it as server links in JSON. A request error
 * and a body that does not decode both come back as one Failure type, each carrying a CoreFailure.
 */
package com.dorrotra.kalium.logic.feature.server

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.NetworkFailure
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.exceptions.KaliumException
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import kotlinx.serialization.json.Json

/** Fetches a backend's addresses from its configuration file at a URL: the [ServerConfig.Links] in JSON. */
class GetServerConfigUseCase internal constructor() {
    /**
     * The client is created on first use and reused for every call after that. Because
     * expectSuccess is false, Ktor returns an error status as a response instead of throwing, and
     * the response goes on to wrapKaliumResponse.
     */
    private val httpClient by lazy { HttpClient(OkHttp) { expectSuccess = false } }

    /**
     * A failed request keeps the CoreFailure from wrapApiRequest. A body that is not valid Links
     * JSON becomes ServerMiscommunication wrapping the decode exception. Unknown keys are skipped,
     * so extra fields in the file do not fail decoding.
     */
    suspend operator fun invoke(url: String): Result =
        wrapApiRequest { wrapKaliumResponse<String> { httpClient.get(url) } }.fold({ Result.Failure(it) }) { body ->
            runCatching { Json { ignoreUnknownKeys = true }.decodeFromString<ServerConfig.Links>(body) }
                .fold({ Result.Success(it) }) { Result.Failure(NetworkFailure.ServerMiscommunication(KaliumException.GenericError(it))) }
        }

    sealed interface Result {
        data class Success(val serverLinks: ServerConfig.Links) : Result
        data class Failure(val cause: CoreFailure) : Result
    }
}
