/*
 * STAND-IN for the ACME certificate authority of the end-to-end identity enrollment (RFC 8555),
 * which cannot be had here: not a real authority. On 127.0.0.1 it serves the directory, nonces,
 * accounts, orders with a device and a user authorization, their DPoP and OIDC challenges, finalize
 * and the certificate, checking each JWS's nonce and URL (signatures are not checked: the crypto
 * stand-in signs nothing). It also plays the two servers the challenges need: the backend's
 * client nonce and access-token endpoints (the DPoP challenge's target) and the identity
 * provider's token endpoint (the OIDC challenge's target), whose tokens it accepts back. The
 * certificate it issues is a real X.509 one (Certificates.kt) for the key the finalize request
 * carries. Everything is kept in memory. Start it by hand with main() below (README.md,
 * "Stand-ins"), or from a test with AcmeServer().start().
 */
package com.dorrotra.stubs.acme

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class AcmeServer {
    private val authority = CertificateAuthority()
    private val nonces = ConcurrentHashMap.newKeySet<String>()
    private val orders = ConcurrentHashMap<String, Order>()
    private val accessTokens = ConcurrentHashMap<String, String>() // token -> client id
    private val idTokens = ConcurrentHashMap<String, String>() // token -> handle
    private var server: HttpServer? = null
    private var base = ""

    private class Authz(val id: String, val type: String, val value: String, val challengeType: String) {
        val token = UUID.randomUUID().toString()
        var valid = false
    }

    private class Order(val id: String, val clientId: String, val handle: String, val authz: List<Authz>) {
        var certificate: String? = null
    }

    /** The certificates issued so far, by client id (hex), as PEM chains. */
    val issued = ConcurrentHashMap<String, String>()

    /** Listens on 127.0.0.1:[port] (0 takes a free one) and returns the port. */
    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { handle(it) }
        http.start()
        server = http
        base = "http://127.0.0.1:${http.address.port}"
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val body = exchange.requestBody.readBytes().decodeToString()
        val (status, answer) = try {
            when {
                path == listOf("acme", "directory") -> 200 to json(
                    "newNonce" to "$base/acme/new-nonce", "newAccount" to "$base/acme/new-account",
                    "newOrder" to "$base/acme/new-order", "revokeCert" to "$base/acme/revoke-cert"
                )
                path == listOf("acme", "new-nonce") -> 200 to ""
                path.size == 3 && path[0] == "clients" && path[2] == "nonce" -> 200 to newNonce()
                path.size == 3 && path[0] == "clients" && path[2] == "access-token" -> accessToken(path[1], exchange)
                path == listOf("oidc", "token") -> idToken(Json.parseToJsonElement(body).jsonObject)
                path[0] == "acme" -> acme(path.drop(1), exchange, body)
                else -> 404 to json("detail" to "no such endpoint")
            }
        } catch (e: Refused) {
            e.status to json("type" to "urn:ietf:params:acme:error:${e.kind}", "detail" to e.message)
        }
        exchange.responseHeaders.add("Replay-Nonce", newNonce())
        exchange.responseHeaders.add("Content-Type", if (answer.startsWith("-----")) "application/pem-certificate-chain" else "application/json")
        val bytes = answer.toByteArray()
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The requests signed as JWS: each must carry a nonce this server gave and the URL it is posted to. */
    private fun acme(path: List<String>, exchange: HttpExchange, body: String): Pair<Int, String> {
        val jws = Json.parseToJsonElement(body).jsonObject
        val header = Json.parseToJsonElement(decode(jws.string("protected"))).jsonObject
        if (!nonces.remove(header.string("nonce"))) throw Refused(400, "badNonce", "unknown or used nonce")
        if (header.string("url") != base + exchange.requestURI.path) throw Refused(400, "unauthorized", "the JWS names another URL")
        val payload = decode(jws.string("payload")).let { if (it.isEmpty()) JsonObject(emptyMap()) else Json.parseToJsonElement(it).jsonObject }
        return when (path[0]) {
            "new-account" -> 201 to json("status" to "valid", "orders" to "$base/acme/orders")
            "new-order" -> newOrder(payload, exchange)
            "authz" -> authz(path[1])
            "challenge" -> challenge(path[1], payload)
            "order" -> 200 to orderJson(order(path[1]))
            "finalize" -> finalize(order(path[1]), payload)
            "certificate" -> 200 to (order(path[1]).certificate ?: throw Refused(404, "malformed", "no certificate yet"))
            else -> throw Refused(404, "malformed", "no such ACME resource")
        }
    }

    private fun newOrder(payload: JsonObject, exchange: HttpExchange): Pair<Int, String> {
        val identifiers = payload["identifiers"]!!.jsonArray.associate { it.jsonObject.string("type") to it.jsonObject.string("value") }
        val clientId = identifiers["device"] ?: throw Refused(400, "rejectedIdentifier", "no device identifier")
        val handle = identifiers["user"] ?: throw Refused(400, "rejectedIdentifier", "no user identifier")
        val id = UUID.randomUUID().toString()
        val order = Order(id, clientId, handle, listOf(Authz("$id-device", "device", clientId, "dpop-01"), Authz("$id-user", "user", handle, "oidc-01")))
        orders[id] = order
        exchange.responseHeaders.add("Location", "$base/acme/order/$id")
        return 201 to orderJson(order)
    }

    private fun orderJson(order: Order) = json(
        "status" to when {
            order.certificate != null -> "valid"
            order.authz.all { it.valid } -> "ready"
            else -> "pending"
        },
        "authorizations" to order.authz.map { "$base/acme/authz/${it.id}" },
        "finalize" to "$base/acme/finalize/${order.id}"
    )

    private fun authz(id: String): Pair<Int, String> {
        val (order, authz) = findAuthz(id)
        val target = if (authz.challengeType == "dpop-01") "$base/clients/${order.clientId}/access-token" else "$base/oidc/token"
        val challenge = json(
            "type" to authz.challengeType, "url" to "$base/acme/challenge/${authz.id}", "token" to authz.token,
            "target" to target, "status" to if (authz.valid) "valid" else "pending"
        )
        return 200 to "{\"identifier\":${json("type" to authz.type, "value" to authz.value)},\"status\":\"${if (authz.valid) "valid" else "pending"}\",\"challenges\":[$challenge]}"
    }

    private fun challenge(id: String, payload: JsonObject): Pair<Int, String> {
        val (order, authz) = findAuthz(id)
        val accepted = when (authz.challengeType) {
            "dpop-01" -> accessTokens[payload.string("access_token")] == order.clientId
            else -> idTokens[payload.string("id_token")] == order.handle
        }
        if (!accepted) throw Refused(403, "unauthorized", "the challenge's token was not issued for this identifier")
        authz.valid = true
        return 200 to json("type" to authz.challengeType, "url" to "$base/acme/challenge/${authz.id}", "status" to "valid", "token" to authz.token)
    }

    /** The CSR the enrollment sends: "CN=<name>,UID=<client id>,handle=<handle>,key=" and the raw 32-byte public key. */
    private fun finalize(order: Order, payload: JsonObject): Pair<Int, String> {
        if (!order.authz.all { it.valid }) throw Refused(403, "orderNotReady", "the challenges are not all valid")
        val csr = Base64.getUrlDecoder().decode(payload.string("csr"))
        val text = csr.decodeToString()
        val key = csr.copyOfRange(csr.size - ED25519_KEY_SIZE, csr.size)
        val fields = text.substringBeforeLast(",key=").split(',').associate { it.substringBefore('=') to it.substringAfter('=') }
        if (fields["UID"] != order.clientId || fields["handle"] != order.handle) throw Refused(400, "badCSR", "the CSR names another client")
        val leaf = authority.issue(fields["CN"].orEmpty(), key, listOf("dorrotra://${order.clientId}", "dorrotra://%40${order.handle}"))
        val chain = CertificateAuthority.pem(leaf) + CertificateAuthority.pem(authority.certificate)
        order.certificate = chain
        issued[order.clientId] = chain
        return 200 to json("status" to "valid", "finalize" to "$base/acme/finalize/${order.id}", "certificate" to "$base/acme/certificate/${order.id}")
    }

    /** The backend's part: an access token for a client that proves it holds the DPoP key (its proof names this URL and the client). */
    private fun accessToken(clientId: String, exchange: HttpExchange): Pair<Int, String> {
        val proof = exchange.requestHeaders.getFirst("DPoP") ?: throw Refused(400, "unauthorized", "no DPoP proof")
        val claims = Json.parseToJsonElement(decode(proof.split('.')[1])).jsonObject
        if (claims.string("htu") != base + exchange.requestURI.path || claims.string("sub") != clientId) {
            throw Refused(403, "unauthorized", "the DPoP proof is for another URL or client")
        }
        val token = "at-" + UUID.randomUUID()
        accessTokens[token] = clientId
        return 200 to json("token" to token, "type" to "DPoP", "expires_in" to "300")
    }

    /** The identity provider's part: an id token for the user who signs in with their handle. */
    private fun idToken(request: JsonObject): Pair<Int, String> {
        val token = "it-" + UUID.randomUUID()
        idTokens[token] = request.string("handle")
        return 200 to json("id_token" to token, "refresh_token" to "rt-" + UUID.randomUUID())
    }

    private fun findAuthz(id: String): Pair<Order, Authz> =
        orders.values.firstNotNullOfOrNull { order -> order.authz.firstOrNull { it.id == id }?.let { order to it } }
            ?: throw Refused(404, "malformed", "no such authorization")

    private fun order(id: String) = orders[id] ?: throw Refused(404, "malformed", "no such order")

    private fun newNonce() = UUID.randomUUID().toString().also { nonces += it }

    private fun decode(b64url: String) = Base64.getUrlDecoder().decode(b64url).decodeToString()

    private fun JsonObject.string(key: String) = this[key]?.jsonPrimitive?.content ?: throw Refused(400, "malformed", "no $key")

    private class Refused(val status: Int, val kind: String, override val message: String) : Exception(message)

    private companion object {
        const val ED25519_KEY_SIZE = 32

        fun json(vararg pairs: Pair<String, Any>): String = JsonObject(pairs.associate { (key, value) ->
            key to if (value is List<*>) JsonArray(value.map { JsonPrimitive(it.toString()) }) else JsonPrimitive(value.toString())
        }).toString()
    }
}

fun main(args: Array<String>) {
    val port = AcmeServer().start(args.getOrNull(0)?.toInt() ?: 8091)
    println("ACME stand-in on http://127.0.0.1:$port/acme/directory")
}
