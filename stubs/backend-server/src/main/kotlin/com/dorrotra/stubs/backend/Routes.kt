/*
 * STAND-IN for the messaging backend (see BackendServer.kt): how an endpoint is declared and what its
 * handler gets. Each area's endpoints are a list of [Route]s in their own file (AuthRoutes.kt,
 * ClientRoutes.kt ...); BackendServer's routing table joins the lists.
 */
package com.dorrotra.stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * An endpoint: [method] and a path under /api/v1/ whose "{name}" segments match any one segment. A
 * route that is [authenticated] needs the bearer token of a known account, else 401.
 */
class Route(val method: String, path: String, val authenticated: Boolean = true, val handle: Call.() -> Reply) {
    private val segments = path.split('/')

    /** The values of the "{name}" segments when [path] matches, else null. */
    fun match(method: String, path: List<String>): Map<String, String>? {
        if (method != this.method || path.size != segments.size) return null
        val values = HashMap<String, String>()
        segments.zip(path).forEach { (pattern, segment) ->
            if (pattern.startsWith("{")) values[pattern.trim('{', '}')] = segment else if (pattern != segment) return null
        }
        return values
    }
}

/** What a route's handler gets: the state, the path's values, the query, the body and the caller. */
class Call(
    val state: BackendState,
    private val pathValues: Map<String, String>,
    val query: Map<String, String>,
    val body: ByteArray,
    private val caller: QualifiedKey?,
    /** The bearer token the call carries, if any. */
    val token: String? = null
) {
    /** The account whose token the call carries (routes that are not authenticated have none). */
    val self: QualifiedKey get() = caller ?: throw Failure(401, "invalid-credentials", "missing or unknown bearer token")

    fun path(name: String): String = pathValues.getValue(name)

    /** The body as a JSON object; an unreadable body is a bad request. */
    fun json(): JsonObject = Json.parseToJsonElement(body.decodeToString()).jsonObject

    /** A string field of the body that must be there. */
    fun required(name: String): String = json().string(name) ?: throw Failure(400, "bad-request", "$name is missing")
}

/** An answer: a status and a JSON body, or none. */
class Reply(val status: Int, val body: JsonElement? = null)

/** A call the stand-in refuses, answered with [status] and an error body with [label]. */
class Failure(val status: Int, val label: String, override val message: String) : Exception(message)

fun JsonObject.string(name: String): String? = (this[name] as? JsonPrimitive)?.takeIf { it.isString }?.content

/** A JSON object of the pairs whose value is not null (strings, numbers, booleans, lists, JSON). */
fun json(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject(pairs.filter { it.second != null }.associate { (key, value) -> key to element(value) })

private fun element(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is List<*> -> JsonArray(value.map(::element))
    else -> throw IllegalStateException("not JSON: $value")
}

/** A qualified id as JSON. */
fun QualifiedKey.toJson() = json("id" to id, "domain" to domain)

/** A qualified id read from {"id", "domain"}. */
fun JsonElement.toKey(): QualifiedKey = jsonObject.let {
    QualifiedKey(it.string("domain") ?: throw Failure(400, "bad-request", "domain is missing"),
        it.string("id") ?: throw Failure(400, "bad-request", "id is missing"))
}
