/*
 * STAND-IN for the Cells file server, which cannot be had here: not the real server. It serves the
 * node endpoints under /n that com.dorrotra.kalium.cells.sdk.kmp.api.NodeServiceApi calls, on
 * 127.0.0.1, and keeps what they make (nodes, versions, public links, selections, user meta, action
 * jobs) in memory (CellsStore). Every call must carry "Authorization: Bearer <token>", else 401.
 * Failures answer with the status and a {"Code", "Title"} body. Start it by hand with main() below
 * (README.md, "Stand-ins"), or from a test with CellsServer(token).start().
 */
package com.dorrotra.stubs.cells

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class CellsServer(private val token: String) {
    private val store = CellsStore()
    private var server: HttpServer? = null

    /** Listens on 127.0.0.1:[port] (0 takes a free one) and returns the port. */
    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/n/") { handle(it) }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
        store.shutdown()
    }

    private fun handle(exchange: HttpExchange) {
        val (status, reply) = try {
            if (exchange.requestHeaders.getFirst("Authorization") != "Bearer $token") {
                throw Failure(401, "missing or wrong bearer token")
            }
            val uri = exchange.requestURI
            val path = uri.rawPath.removePrefix("/n/").split('/').map(::decode)
            val text = exchange.requestBody.readBytes().decodeToString()
            val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
            200 to store.answer(exchange.requestMethod, path, parseQuery(uri.rawQuery), body)
        } catch (failure: Failure) {
            failure.status to json("Code" to failure.status.toString(), "Title" to failure.message)
        } catch (bad: IllegalArgumentException) { // unreadable JSON, or JSON of the wrong shape
            400 to json("Code" to "400", "Title" to (bad.message ?: "bad request"))
        }
        val bytes = reply.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }
            .groupBy({ decode(it.substringBefore('=')) }, { decode(it.substringAfter('=', "")) })

    private fun decode(text: String) = URLDecoder.decode(text, Charsets.UTF_8)
}

/** A call the stand-in refuses, answered with [status]. */
internal class Failure(val status: Int, override val message: String) : Exception(message)

/** A JSON object of the pairs whose value is not null (strings, numbers, booleans, lists, JSON). */
internal fun json(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject(pairs.filter { it.second != null }.associate { (key, value) -> key to element(value) })

private fun element(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is List<*> -> JsonArray(value.map(::element))
    else -> throw IllegalStateException("not JSON: $value")
}

/** Starts the stand-in by hand. Arguments: PORT (default 8087) and TOKEN (default "cells-token"). */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8087
    val token = args.getOrNull(1) ?: "cells-token"
    CellsServer(token).start(port)
    println("Cells stand-in on http://127.0.0.1:$port (bearer token \"$token\"); stop it with Ctrl-C")
}
