/*
 * STAND-IN for the messaging backend, which cannot be had here: not the real server. On 127.0.0.1 it
 * serves, under /api/v1/, the calls the kalium network code makes. Each area's endpoints are in their
 * own file and listed in the routing table below: AuthRoutes (login, second-factor codes, the SSO
 * service's stand-in, domain lookup, account creation), UserRoutes (self, handle, users, search),
 * ClientRoutes, ConversationRoutes, EventRoutes (each client's event stream), SymmetricKeyRoutes,
 * MessageRoutes, PushTokenRoutes, ConnectionRoutes, ConversationChangeRoutes (new conversations, member state),
 * AssetRoutes (pictures, message files), AccessRoutes (logout), AccountRoutes (the account's changes to itself) and
 * ConversationSettingsRoutes (a group's name, members, guest link, timer), ServiceRoutes (the service directory). Everything is kept in memory in one BackendState, which a seed file can fill (Seed.kt).
 * Calls of authenticated routes must carry "Authorization: Bearer <token>" of a known account, else
 * 401. Failures answer with the status and a {"code", "message", "label"} body. The codes it issues
 * (second factor, account activation) are printed on its console and readable by tests
 * (issuedCode). Start it by hand with main() below (README.md, "Stand-ins"), or from a test with
 * BackendServer(seedFile).start().
 */
package com.dorrotra.stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.SerializationException

class BackendServer(seed: File? = null) {
    /** A client of a user of a domain. */
    data class ClientKey(val domain: String, val userId: String, val clientId: String)

    /** What a client registered: its public key and protocol version, each while it has sent one. */
    data class Identity(val publicKey: String?, val protocolVersion: Int?)

    /** A message as it was posted to a conversation. */
    class SentMessage(val domain: String, val conversationId: String, val body: ByteArray)

    /** Everything the stand-in keeps; take its lock to read or change it while the server runs. */
    val state = BackendState().apply { if (seed != null) seed(seed) }

    /** The routing table: each area's endpoints. */
    private val routes = authRoutes + userRoutes + clientRoutes + conversationRoutes + eventRoutes + symmetricKeyRoutes + messageRoutes + pushTokenRoutes + connectionRoutes + conversationChangeRoutes + assetRoutes + accessRoutes + accountRoutes + conversationSettingsRoutes + serviceRoutes

    private val requests = AtomicInteger()
    private var server: HttpServer? = null

    /** Accepts [token] as the bearer token of the user [userId] of [domain]. */
    fun addAccount(token: String, domain: String, userId: String) = synchronized(state) {
        val key = QualifiedKey(domain, userId)
        state.users.getOrPut(key) { BackendState.User(key, userId, null, null, null) }
        state.tokens[token] = key
    }

    /** The latest code issued for [email] (a second-factor or an activation code), if any. */
    fun issuedCode(email: String): String? = synchronized(state) { state.codes[email.lowercase()] }

    /** The identities registered so far. */
    fun identities(): Map<ClientKey, Identity> = synchronized(state) { HashMap(state.identities) }

    /** The messages posted so far, in order. */
    fun sentMessages(): List<SentMessage> = synchronized(state) { state.sent.toList() }

    /** The push token each client registered last. */
    fun pushTokens(): Map<ClientKey, String> = synchronized(state) { HashMap(state.pushTokens) }

    /** How many requests reached the server (refused ones too). */
    fun requestCount(): Int = requests.get()

    /** Listens on 127.0.0.1:[port] (0 takes a free one) and returns the port. */
    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/api/v1/") { handle(it) }
        state.address = "http://127.0.0.1:${http.address.port}"
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        requests.incrementAndGet()
        val reply = try {
            val path = exchange.requestURI.rawPath.removePrefix("/api/v1/").split('/').map { URLDecoder.decode(it, Charsets.UTF_8) }
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }
            val body = exchange.requestBody.readBytes()
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            synchronized(state) {
                val caller = state.tokens[token]
                val (route, values) = routes.firstNotNullOfOrNull { route -> route.match(exchange.requestMethod, path)?.let { route to it } }
                    ?: throw Failure(404, "no-endpoint", "${exchange.requestMethod} /api/v1/${path.joinToString("/")} is not served")
                if (route.authenticated && caller == null) throw Failure(401, "invalid-credentials", "missing or unknown bearer token")
                route.handle(Call(state, values, query, body, caller, token))
            }
        } catch (failure: Failure) {
            Reply(failure.status, json("code" to failure.status, "message" to failure.message, "label" to failure.label))
        } catch (bad: IllegalArgumentException) { // unreadable JSON, or JSON of the wrong shape
            Reply(400, json("code" to 400, "message" to (bad.message ?: "bad request"), "label" to "bad-request"))
        } catch (bad: SerializationException) {
            Reply(400, json("code" to 400, "message" to (bad.message ?: "bad request"), "label" to "bad-request"))
        }
        val bytes = reply.body?.toString()?.encodeToByteArray() ?: ByteArray(0)
        if (reply.body != null) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

/**
 * Starts the stand-in by hand. Arguments: the seed file (default stubs/backend-server/seed.json
 * when run from the repository root), then PORT (default 8088), then more accounts as
 * TOKEN=DOMAIN/USER.
 */
fun main(args: Array<String>) {
    val seed = File(args.getOrNull(0) ?: "stubs/backend-server/seed.json")
    val port = args.getOrNull(1)?.toInt() ?: 8088
    val server = BackendServer(seed)
    args.drop(2).forEach { account ->
        val (token, user) = account.split('=', limit = 2)
        server.addAccount(token, user.substringBefore('/'), user.substringAfter('/'))
    }
    server.start(port)
    println("Backend stand-in on http://127.0.0.1:$port with the seed ${seed.path} (its users and SSO codes are there)")
    println("Codes it issues are printed here. Stop it with Ctrl-C.")
}
