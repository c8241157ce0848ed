package com.dorrotra.kalium.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The HTTP client of one signed-in account: relative paths resolve against [baseUrl], every request
 * carries the account's [accessToken] as a bearer token, and bodies are JSON unless a call sets
 * another type. Both are read when the client is first used; when one cannot be had, that use fails.
 */
class AuthenticatedNetworkClient(
    private val baseUrl: () -> String,
    private val accessToken: () -> String,
    private val userAgent: String
) {
    val httpClient: HttpClient by lazy { create(baseUrl(), accessToken()) }

    private fun create(baseUrl: String, accessToken: String) = HttpClient(OkHttp) {
        expectSuccess = false
        install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true; explicitNulls = false })
        }
        defaultRequest {
            url(baseUrl.trimEnd('/') + "/")
            header(HttpHeaders.Authorization, "Bearer $accessToken")
            header(HttpHeaders.UserAgent, userAgent)
        }
        install(JsonBodies)
    }

    private companion object {
        /** Sends a body that is an object as JSON unless the call names another type. */
        val JsonBodies = createClientPlugin("JsonBodies") {
            onRequest { request, body ->
                if (body !is OutgoingContent && request.contentType() == null) request.contentType(ContentType.Application.Json)
            }
        }
    }
}
