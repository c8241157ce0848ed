/*
 * STAND-IN for the messaging backend, which cannot be had here: not the real server. On 127.0.0.1
 * it serves the calls the kalium network code makes, relative to the configured base URL:
 *   PUT  api/v1/symmetric-keys/identity                                 a client's public key and/or protocol version
 *   GET  api/v1/symmetric-keys/identity/{domain}/{user}/clients/{client} one client's identity, 404 if none
 *   POST api/v1/symmetric-keys/identity/batch                           {"clients":[...]} -> {"public_keys", "not_found"}
 *   POST api/v1/conversations/{domain}/{id}/proteus/messages            a protobuf QualifiedNewOtrMessage, kept as sent
 * Each call must carry "Authorization: Bearer <token>" of a known account (addAccount), else 401; the
 * token tells whose client a PUT registers. Everything is kept in memory. Failures answer with the
 * status and a {"code", "message", "label"} body. Start it by hand with main() below (README.md,
 * "Stand-ins"), or from a test with BackendServer().start().
 */
package com.dorrotra.stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class BackendServer {
    /** A client of a user of a domain. */
    data class ClientKey(val domain: String, val userId: String, val clientId: String)

    /** What a client registered: its public key and protocol version, each while it has sent one. */
    data class Identity(val publicKey: String?, val protocolVersion: Int?)

    /** A message as it was posted to a conversation. */
    class SentMessage(val domain: String, val conversationId: String, val body: ByteArray)

    private val accounts = ConcurrentHashMap<String, Pair<String, String>>()
    private val identities = ConcurrentHashMap<ClientKey, Identity>()
    private val sent = CopyOnWriteArrayList<SentMessage>()
    private val requests = AtomicInteger()
    private var server: HttpServer? = null

    /** Accepts [token] as the bearer token of the user [userId] of [domain]. */
    fun addAccount(token: String, domain: String, userId: String) {
        accounts[token] = domain to userId
    }

    /** The identities registered so far. */
    fun identities(): Map<ClientKey, Identity> = HashMap(identities)

    /** The messages posted so far, in order. */
    fun sentMessages(): List<SentMessage> = sent.toList()

    /** How many requests reached the server (refused ones too). */
    fun requestCount(): Int = requests.get()

    /** Listens on 127.0.0.1:[port] (0 takes a free one) and returns the port. */
    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/api/v1/") { handle(it) }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        requests.incrementAndGet()
        val (status, reply) = try {
            val account = accounts[exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")]
                ?: throw Failure(401, "invalid-credentials", "missing or unknown bearer token")
            val path = exchange.requestURI.rawPath.removePrefix("/api/v1/").split('/').map { URLDecoder.decode(it, Charsets.UTF_8) }
            val body = exchange.requestBody.readBytes()
            answer(exchange.requestMethod, path, body, account)
        } catch (failure: Failure) {
            failure.status to json("code" to failure.status, "message" to failure.message, "label" to failure.label)
        } catch (bad: IllegalArgumentException) { // unreadable JSON, or JSON of the wrong shape
            400 to json("code" to 400, "message" to (bad.message ?: "bad request"), "label" to "bad-request")
        }
        val bytes = reply?.toString()?.encodeToByteArray() ?: ByteArray(0)
        if (reply != null) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(method: String, path: List<String>, body: ByteArray, account: Pair<String, String>): Pair<Int, JsonObject?> =
        when {
            method == "PUT" && path == listOf("symmetric-keys", "identity") -> {
                val request = Json.parseToJsonElement(body.decodeToString()).jsonObject
                val clientId = request.string("client_id") ?: throw Failure(400, "bad-request", "client_id is missing")
                val key = ClientKey(account.first, account.second, clientId)
                identities.merge(key, Identity(request.string("public_key"), request["protocol_version"]?.jsonPrimitive?.int)) { old, new ->
                    Identity(new.publicKey ?: old.publicKey, new.protocolVersion ?: old.protocolVersion)
                }
                200 to null
            }

            method == "GET" && path.size == 6 && path.take(2) == listOf("symmetric-keys", "identity") && path[4] == "clients" -> {
                val key = ClientKey(path[2], path[3], path[5])
                val identity = identities[key] ?: throw Failure(404, "not-found", "no identity for this client")
                200 to identity.toJson(key)
            }

            method == "POST" && path == listOf("symmetric-keys", "identity", "batch") -> {
                val clients = Json.parseToJsonElement(body.decodeToString()).jsonObject["clients"]?.jsonArray
                    ?: throw Failure(400, "bad-request", "clients is missing")
                val keys = clients.map { it.jsonObject }.map {
                    ClientKey(it.string("domain").orEmpty(), it.string("user_id").orEmpty(), it.string("client_id").orEmpty())
                }
                val (found, missing) = keys.partition { identities.containsKey(it) }
                200 to json(
                    "public_keys" to found.map { identities.getValue(it).toJson(it) },
                    "not_found" to missing.map { json("domain" to it.domain, "user_id" to it.userId, "client_id" to it.clientId) }
                )
            }

            method == "POST" && path.size == 5 && path[0] == "conversations" && path.drop(3) == listOf("proteus", "messages") -> {
                sent.add(SentMessage(path[1], path[2], body))
                201 to json("time" to java.time.Instant.now().toString())
            }

            else -> throw Failure(404, "no-endpoint", "$method /api/v1/${path.joinToString("/")} is not served")
        }

    private fun Identity.toJson(key: ClientKey) = json(
        "domain" to key.domain, "user_id" to key.userId, "client_id" to key.clientId,
        "public_key" to publicKey, "protocol_version" to protocolVersion
    )

    private fun JsonObject.string(name: String): String? = (this[name] as? JsonPrimitive)?.takeIf { it.isString }?.content
}

/** A call the stand-in refuses, answered with [status]. */
private class Failure(val status: Int, val label: String, override val message: String) : Exception(message)

/** A JSON object of the pairs whose value is not null (strings, numbers, lists, JSON). */
private fun json(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject(pairs.filter { it.second != null }.associate { (key, value) -> key to element(value) })

private fun element(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is List<*> -> JsonArray(value.map(::element))
    else -> throw IllegalStateException("not JSON: $value")
}

/**
 * Starts the stand-in by hand. Arguments: PORT (default 8088), then accounts as TOKEN=DOMAIN/USER
 * (default "backend-token=example.org/" followed by a fixed user UUID).
 */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8088
    val accounts = args.drop(1).ifEmpty { listOf("backend-token=example.org/6f1d7c7e-2b1e-4d35-9a52-0c9d5e2f8a11") }
    val server = BackendServer()
    accounts.forEach { account ->
        val (token, user) = account.split('=', limit = 2)
        server.addAccount(token, user.substringBefore('/'), user.substringAfter('/'))
    }
    server.start(port)
    println("Backend stand-in on http://127.0.0.1:$port; accounts: ${accounts.joinToString()}; stop it with Ctrl-C")
}
