/*
 * Enrols the current client for end-to-end identity and keeps the issued certificate chain. invoke
 * resolves the client id and the self user, has core crypto create an enrollment inside a
 * transaction, then runs the inner Enrollment over a short-lived HTTP client. Enrollment walks the
 * ACME steps in a fixed order and shares one nonce, which each signed POST refreshes from the
 * answer's Replay-Nonce. The chain is stored under certificateKey, where
 * GetMLSClientIdentityUseCase reads it back.
 */
package com.dorrotra.kalium.logic.feature.e2ei

import com.dorrotra.crypto.uniffi.CoreCryptoCommand
import com.dorrotra.crypto.uniffi.CoreCryptoContext
import com.dorrotra.crypto.uniffi.E2eiEnrollment
import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.NetworkFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.client.ProteusClientProviderImpl
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.MetadataDAO
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Enrols this device's client for end-to-end identity: the crypto bindings' enrollment walks the
 * ACME order of the authority at [acmeDiscoveryUrl] (the device proves itself with a DPoP access
 * token, the user with an id token of the identity provider), and the certificate chain the
 * authority issues is kept in the account's database.
 */
class EnrollE2EIUseCase internal constructor(
    private val userId: QualifiedID,
    private val acmeDiscoveryUrl: String?,
    private val currentClientIdProvider: CurrentClientIdProvider,
    private val proteusClientProvider: ProteusClientProviderImpl,
    private val userDatabase: UserDatabase,
    private val metadataDAO: MetadataDAO
) {
    /**
     * CancellationException is caught first and rethrown because it is itself an Exception, and
     * the last catch would otherwise swallow it. IOException becomes a no-network failure.
     * Everything else becomes CoreFailure.Unknown, including the errors raised by checked, by
     * requireNotNull and by the !! reads.
     */
    suspend operator fun invoke(): Either<CoreFailure, E2EICertificate> = try {
        val clientId = when (val id = currentClientIdProvider()) {
            is Either.Right -> id.value.value
            is Either.Left -> return id
        }
        val self = userDatabase.usersQueries.selectByQualifiedId(listOf(userId.toDao())).executeAsOneOrNull()
            ?: return Either.Left(CoreFailure.Unknown(IllegalStateException("the self user is not known yet")))
        // expectSuccess = false stops Ktor from throwing on non-2xx answers, so checked can raise
        // its own error that carries the body; use closes the client even when the run throws.
        val chain = HttpClient(OkHttp) { expectSuccess = false }.use { http ->
            Enrollment(http, newEnrollment(clientId, self.name.orEmpty(), self.handle.orEmpty())).run(self.handle.orEmpty(), self.name.orEmpty())
        }
        // Reached only after every ACME step has succeeded; for example, client ab12 is stored
        // under e2ei_certificate_ab12.
        metadataDAO.putSerializable(certificateKey(clientId), chain, String.serializer())
        Either.Right(E2EICertificate.of(chain))
    } catch (e: CancellationException) {
        throw e
    } catch (e: IOException) {
        Either.Left(NetworkFailure.NoNetworkConnection(e))
    } catch (e: Exception) {
        Either.Left(CoreFailure.Unknown(e))
    }

    /**
     * execute returns nothing, so the enrollment is captured in a local var, and the !! relies on
     * the transaction having run execute before it returns.
     */
    private suspend fun newEnrollment(clientId: String, displayName: String, handle: String): E2eiEnrollment {
        var enrollment: E2eiEnrollment? = null
        proteusClientProvider.coreCrypto().transaction(object : CoreCryptoCommand {
            override suspend fun execute(context: CoreCryptoContext) {
                enrollment = context.e2eiNewEnrollment(clientId.hexToBytes(), displayName, handle, null, EXPIRY_SECONDS, CIPHERSUITE)
            }
        })
        return enrollment!!
    }

    /** One ACME order, step by step; each answer's Replay-Nonce is the next request's nonce. */
    private inner class Enrollment(private val http: HttpClient, private val enrollment: E2eiEnrollment) {
        /**
         * Set from newNonce before the first signed request. After that, each post replaces it
         * with the answer's Replay-Nonce, and every request body is built with the latest value,
         * since the body is evaluated before post runs.
         */
        private var nonce = ""

        /**
         * Each step's result feeds the next one: the order URL, the authorizations, the finalize
         * URL, then the certificate URL. The certificate answer's body is returned as text.
         */
        suspend fun run(handle: String, displayName: String): String {
            val directory = enrollment.directoryResponse(get(requireNotNull(acmeDiscoveryUrl) { "no ACME server is configured" }))
            // This plain GET bypasses post, so the nonce is set here explicitly; a missing header
            // throws through the !!.
            nonce = http.get(directory.newNonce).checked().headers[REPLAY_NONCE]!!
            enrollment.newAccountResponse(post(directory.newAccount, enrollment.newAccountRequest(nonce)).readBytes())
            val orderResponse = post(directory.newOrder, enrollment.newOrderRequest(nonce))
            val orderUrl = orderResponse.headers["Location"]!!
            val order = enrollment.newOrderResponse(orderResponse.readBytes())
            order.authorizations.forEach { url ->
                val authz = enrollment.newAuthzResponse(post(url, enrollment.newAuthzRequest(url, nonce)).readBytes())
                val challenge = authz.challenge
                if (type(challenge.delegate) == DPOP_CHALLENGE) {
                    val backendNonce = get(challenge.target.substringBeforeLast('/') + "/nonce").decodeToString()
                    val proof = enrollment.createDpopToken(EXPIRY_SECONDS, backendNonce)
                    // The token field of the JSON answer is the access token. Calling http
                    // directly here leaves the ACME nonce unchanged.
                    val accessToken = field(http.post(challenge.target) { header("DPoP", proof) }.checked().readBytes(), "token")
                    enrollment.newDpopChallengeResponse(post(challenge.url, enrollment.newDpopChallengeRequest(accessToken, nonce)).readBytes())
                } else {
                    val tokens = http.post(challenge.target) {
                        contentType(ContentType.Application.Json)
                        // Json.encodeToString quotes and escapes each value, so a quote inside a
                        // handle or name cannot break the JSON body.
                        setBody("""{"handle":${Json.encodeToString(String.serializer(), handle)},"name":${Json.encodeToString(String.serializer(), displayName)}}""")
                    }.checked().readBytes()
                    val response = post(challenge.url, enrollment.newOidcChallengeRequest(field(tokens, "id_token"), field(tokens, "refresh_token"), nonce)).readBytes()
                    // Applying the OIDC answer needs a core crypto context, hence the transaction.
                    proteusClientProvider.coreCrypto().transaction(object : CoreCryptoCommand {
                        override suspend fun execute(context: CoreCryptoContext) = enrollment.contextNewOidcChallengeResponse(context, response)
                    })
                }
            }
            val finalizeUrl = enrollment.checkOrderResponse(post(orderUrl, enrollment.checkOrderRequest(orderUrl, nonce)).readBytes())
            val certificateUrl = enrollment.finalizeResponse(post(finalizeUrl, enrollment.finalizeRequest(nonce)).readBytes())
            return post(certificateUrl, enrollment.certificateRequest(nonce)).readBytes().decodeToString()
        }

        private suspend fun get(url: String): ByteArray = http.get(url).checked().readBytes()

        /**
         * An answer without a Replay-Nonce header leaves the previous nonce in place.
         */
        private suspend fun post(url: String, jws: ByteArray): HttpResponse = http.post(url) {
            contentType(ContentType("application", "jose+json"))
            setBody(jws)
        }.checked().also { response -> response.headers[REPLAY_NONCE]?.let { nonce = it } }

        /**
         * A non-2xx answer throws IllegalStateException with the status and the body, which invoke
         * reports as an unknown failure.
         */
        private suspend fun HttpResponse.checked(): HttpResponse =
            if (status.isSuccess()) this else error("the ACME server answered ${status.value}: ${readBytes().decodeToString()}")

        private fun type(challenge: ByteArray) = field(challenge, "type")

        /**
         * A missing key throws through the !!, and a body that is not a JSON object throws in
         * jsonObject.
         */
        private fun field(json: ByteArray, key: String) = Json.parseToJsonElement(json.decodeToString()).jsonObject[key]!!.jsonPrimitive.content
    }

    companion object {
        private const val REPLAY_NONCE = "Replay-Nonce"
        private const val DPOP_CHALLENGE = "dpop-01"
        /**
         * 90 days in seconds: 90 × 24 × 3600 = 7,776,000.
         */
        private val EXPIRY_SECONDS = 90u * 24u * 3600u
        private const val CIPHERSUITE: UShort = 1u

        internal fun certificateKey(clientId: String) = "e2ei_certificate_$clientId"

        /**
         * An odd length gets a leading zero: abc becomes 0abc, which is read as 0a and bc, giving
         * bytes 0x0A and 0xBC (signed -68). A non-hex digit throws NumberFormatException.
         */
        private fun String.hexToBytes() = padStart(length + length % 2, '0').chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }
}
