package com.dorrotra.kalium.cells.sdk.kmp.infrastructure.auth

/** Bearer token auth: adds "Authorization: Bearer <token>" once a token is set, nothing before. */
class HttpBearerAuth(var bearerToken: String? = null) {
    fun apply(headers: MutableMap<String, String>) {
        bearerToken?.let { headers["Authorization"] = "Bearer $it" }
    }
}
