package com.dorrotra.kalium.cells.sdk.kmp.infrastructure

/** One call: method, path below the base URL, headers and query; T is the type of its body. */
data class RequestConfig<T>(
    val method: RequestMethod,
    val path: String,
    val headers: MutableMap<String, String> = mutableMapOf(),
    val query: MutableMap<String, List<String>> = mutableMapOf(),
    val requiresAuthentication: Boolean
)

enum class RequestMethod {
    GET, DELETE, PATCH, POST
}
