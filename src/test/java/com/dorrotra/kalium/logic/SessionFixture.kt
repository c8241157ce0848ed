package com.dorrotra.kalium.logic

import androidx.test.core.app.ApplicationProvider
import com.dorrotra.kalium.cryptography.CryptoClientId
import com.dorrotra.kalium.cryptography.CryptoQualifiedID
import com.dorrotra.kalium.cryptography.CryptoSessionId
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.featureFlags.KaliumConfigs
import com.dorrotra.stubs.backend.BackendServer
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

const val DOMAIN = "example.org"
val SELF = QualifiedID("0d3c8e54-6a3f-4b7e-9d0e-1f2a3b4c5d6e", DOMAIN)
val BOB = QualifiedID("7a1b2c3d-4e5f-4a6b-8c7d-9e0f1a2b3c4d", DOMAIN)
val CONVERSATION = QualifiedID("c0ffee00-1111-4222-8333-444455556666", DOMAIN)

/** The seed file of the backend stand-in (stubs/backend-server/seed.json), found from the working directory up. */
val SEED_FILE = generateSequence(java.io.File("").absoluteFile) { it.parentFile }
    .map { java.io.File(it, "stubs/backend-server/seed.json") }.first { it.exists() }

/** A backend stand-in with SELF and BOB as its accounts, and CoreLogic instances pointed at it. */
class SessionFixture {
    val server = BackendServer().apply {
        addAccount("self-token", SELF.domain, SELF.value)
        addAccount("bob-token", BOB.domain, BOB.value)
    }
    val baseUrl = "http://127.0.0.1:${server.start()}"

    /** A new CoreLogic over the app's files, as after a restart. */
    fun coreLogic() = CoreLogic(ApplicationProvider.getApplicationContext(), KaliumConfigs(backendBaseUrl = baseUrl), "test")

    /** The account's session with its client registered as [clientId]. */
    suspend fun session(
        coreLogic: CoreLogic, userId: QualifiedID, clientId: String, token: String = if (userId == SELF) "self-token" else "bob-token"
    ): UserSessionScope {
        coreLogic.getGlobalScope().addAuthenticatedUser(ServerConfig.DEFAULT.api, userId, token)
        return coreLogic.getSessionScope(userId).apply { currentClientIdProvider.persistClientId(PlainId(clientId)) }
    }

    fun stop() = server.stop()
}

/** Opens a Proteus session of [session]'s client with [userId]'s [clientId]. */
suspend fun openProteusSession(session: UserSessionScope, userId: QualifiedID, clientId: String) {
    val proteus = (session.proteusClientProvider.getOrError() as Either.Right).value
    proteus.createSession(ByteArray(32) { (it * 7 + clientId.length).toByte() }, CryptoSessionId(CryptoQualifiedID(userId.value, userId.domain), CryptoClientId(clientId)))
}

/** A call with [token] to the backend stand-in at [baseUrl], as another device of the token's account makes it; fails unless answered with success. */
fun backendCall(baseUrl: String, token: String, method: String, path: String, body: String = "{}") {
    val request = HttpRequest.newBuilder(URI("$baseUrl/api/v1/$path")).header("Authorization", "Bearer $token")
        .header("Content-Type", "application/json").method(method, HttpRequest.BodyPublishers.ofString(body)).build()
    val response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString())
    check(response.statusCode() in 200..299) { "$method $path: ${response.statusCode()} ${response.body()}" }
}
