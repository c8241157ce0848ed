package com.dorrotra.kalium.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The HTTP client of one signed-in account: relative paths resolve against [baseUrl], every request
 * carries the account's current [accessToken] as a bearer token, and bodies are JSON unless a call
 * sets another type. The base URL is read when the client is first used, the token on each call;
 * when one cannot be had, that call fails. An answer 401 (the token was refused) is reported to
 * [onUnauthorized].
 */
class AuthenticatedNetworkClient(
    private val baseUrl: () -> String,
    private val accessToken: () -> String,
    private val userAgent: String,
    private val onUnauthorized: () -> Unit = {}
) {
    val httpClient: HttpClient by lazy { kaliumHttpClient(baseUrl(), userAgent, accessToken, onUnauthorized) }
}

/** The HTTP client for the calls made before an account is signed in: login, account creation, domain lookup. */
class UnauthenticatedNetworkClient(private val baseUrl: () -> String, private val userAgent: String) {
    val httpClient: HttpClient by lazy { kaliumHttpClient(baseUrl(), userAgent, null) {} }
}

private fun kaliumHttpClient(baseUrl: String, userAgent: String, accessToken: (() -> String)?, onUnauthorized: () -> Unit) =
    HttpClient(OkHttp) {
        expectSuccess = false
        install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true; explicitNulls = false })
        }
        defaultRequest {
            url(baseUrl.trimEnd('/') + "/")
            if (accessToken != null) header(HttpHeaders.Authorization, "Bearer ${accessToken()}")
            header(HttpHeaders.UserAgent, userAgent)
        }
        install(JsonBodies)
        install(createClientPlugin("Unauthorized") {
            onResponse { response -> if (response.status == HttpStatusCode.Unauthorized) onUnauthorized() }
        })
    }

/** Sends a body that is an object as JSON unless the call names another type. */
private val JsonBodies = createClientPlugin("JsonBodies") {
    onRequest { request, body ->
        if (body !is OutgoingContent && request.contentType() == null) request.contentType(ContentType.Application.Json)
    }
}
