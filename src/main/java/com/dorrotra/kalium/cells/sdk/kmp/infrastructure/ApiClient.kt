/*
 * Wraps one Ktor client for the generated API classes. Each call first gets auth headers from the
 * authentications it names, then its method, query, headers and body go to the base URL joined
 * with its path.
 */
package com.dorrotra.kalium.cells.sdk.kmp.infrastructure

import com.dorrotra.kalium.cells.sdk.kmp.infrastructure.auth.HttpBearerAuth
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Base of the generated API classes: sends a RequestConfig to baseUrl + path with its query and
 * headers, after adding the auth headers the call names. Built from an engine (content negotiation
 * with the given Json is installed) or from an HttpClient the caller has built.
 */
open class ApiClient(private val baseUrl: String) {

    /**
     * Set only by the two secondary constructors; an instance made through the primary one alone
     * fails at its first request.
     */
    private lateinit var client: HttpClient

    /**
     * Only the name "Bearer" is known; other names in a call's auth list add nothing.
     */
    private val authentications: Map<String, HttpBearerAuth> = mapOf("Bearer" to HttpBearerAuth())

    constructor(
        baseUrl: String,
        httpClientEngine: HttpClientEngine?,
        httpClientConfig: ((HttpClientConfig<*>) -> Unit)?,
        jsonSerializer: Json
    ) : this(baseUrl) {
        // Content negotiation goes in before the caller's config, which may add more.
        val config: HttpClientConfig<*>.() -> Unit = {
            install(ContentNegotiation) { json(jsonSerializer) }
            httpClientConfig?.invoke(this)
        }
        client = if (httpClientEngine != null) HttpClient(httpClientEngine, config) else HttpClient(config)
    }

    /**
     * The client is used as given; nothing is installed on it here.
     */
    constructor(baseUrl: String, httpClient: HttpClient) : this(baseUrl) {
        client = httpClient
    }

    /** Sets the token that every call naming the "Bearer" auth sends. */
    fun setBearerToken(bearerToken: String) {
        authentications.values.forEach { it.bearerToken = bearerToken }
    }

    protected suspend fun <T> request(requestConfig: RequestConfig<T>, body: Any?, authNames: List<String>): HttpResponse =
        send(requestConfig, authNames) { setBody(body) }

    protected suspend fun <T> jsonRequest(requestConfig: RequestConfig<T>, body: Any?, authNames: List<String>): HttpResponse =
        send(requestConfig, authNames) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }

    private suspend fun <T> send(
        requestConfig: RequestConfig<T>,
        authNames: List<String>,
        withBody: HttpRequestBuilder.() -> Unit
    ): HttpResponse {
        if (requestConfig.requiresAuthentication) {
            // Headers are written into the config's own mutable map, so they stay there after the
            // call.
            authNames.forEach { authentications[it]?.apply(requestConfig.headers) }
        }
        // Trailing slashes of the base are dropped so a path starting with '/' joins with one
        // slash: base "api/" and path "/n" give "api/n".
        return client.request(baseUrl.trimEnd('/') + requestConfig.path) {
            method = HttpMethod.parse(requestConfig.method.name)
            // Each value goes as its own parameter, so a key with two values appears twice.
            requestConfig.query.forEach { (key, values) -> values.forEach { parameter(key, it) } }
            requestConfig.headers.forEach { (key, value) -> header(key, value) }
            // Runs last, so jsonRequest's content type is set after the config's headers.
            withBody()
        }
    }

    companion object {
        /**
         * Fields the models do not declare are skipped while decoding instead of failing it.
         */
        val JSON_DEFAULT: Json = Json { ignoreUnknownKeys = true }
    }
}
