/*
 * Exercises the generated Kotlin bindings of the native crypto library: loading and integrity
 * checks, transactions, conversation state, how errors cross into Kotlin, and an enrollment flow
 * from directory to certificate request. command adapts a suspend lambda to CoreCryptoCommand,
 * which the context is handed to. mlsClient creates a CoreCrypto and initialises MLS in a first
 * transaction, and config builds a conversation configuration with an optional ciphersuite.
 * Conversations are changed inside cc.transaction, and reads such as conversationExists are then
 * made on the CoreCrypto itself.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Native
import java.lang.reflect.Proxy
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The bindings over the stand-in native library (stubs/core-crypto-ffi). */
class CoreCryptoBindingsTest {
    /**
     * The same suite value is used for client init, conversation creation and the public-key
     * lookup.
     */
    private val suite: Ciphersuite = 2u
    private val conversation = "conversation-1".encodeToByteArray()

    /**
     * Wraps a suspend block as a CoreCryptoCommand, so each test can pass a lambda to transaction.
     */
    private fun command(block: suspend (CoreCryptoContext) -> Unit) = object : CoreCryptoCommand {
        override suspend fun execute(context: CoreCryptoContext) = block(context)
    }

    /**
     * Creates a CoreCrypto from a path and key, then runs mlsInit for a fixed client id with
     * suites 1 and suite. The tests that need MLS state start from here.
     */
    private suspend fun mlsClient(): CoreCrypto = coreCryptoDeferredInit("/tmp/unused", "key").also { cc ->
        cc.transaction(command { it.mlsInit("client-1".encodeToByteArray(), listOf(1u, suite), null) })
    }

    /**
     * A null suite leaves the choice to the library, and a later test expects it to come back as
     * 1.
     */
    private fun config(suite: Ciphersuite?) = ConversationConfiguration(suite, CustomConfiguration(null))

    @Test
    fun libraryLoadsAndAnotherContractVersionOrChecksumIsRefused() {
        // Touching INSTANCE forces the library to load before the checks are called directly.
        UniffiLib.INSTANCE
        // A second handle on the same library, which the proxies call for everything they do not
        // override.
        val real = Native.load(findLibraryName("core_crypto_ffi"), IntegrityCheckingUniffiLib::class.java)
        // Builds a dynamic proxy that returns value for the one named method and forwards every
        // other call to the real library. A call with no arguments arrives as null args, hence the
        // empty array.
        fun answering(method: String, value: Any) = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(IntegrityCheckingUniffiLib::class.java),
        ) { _, m, args -> if (m.name == method) value else m.invoke(real, *(args ?: emptyArray())) } as IntegrityCheckingUniffiLib

        val version = assertThrows(RuntimeException::class.java) {
            // The contract version call is answered with 28, and the check must throw with a
            // version mismatch message.
            uniffiCheckContractApiVersion(answering("ffi_core_crypto_ffi_uniffi_contract_version", 28))
        }
        assertTrue(version.message!!.contains("contract version mismatch"))
        val checksum = assertThrows(RuntimeException::class.java) {
            // One method's checksum is answered with 7, and the checksum check must throw.
            uniffiCheckApiChecksums(answering("uniffi_core_crypto_ffi_checksum_method_corecrypto_transaction", 7.toShort()))
        }
        assertTrue(checksum.message!!.contains("checksum mismatch"))
    }

    @Test
    fun transactionRunsTheCommandWithAContext() = runBlocking<Unit> {
        val cc = mlsClient()
        var seen = false
        // Within one transaction, the command sees its own changes: a conversation created in the
        // context already exists there.
        cc.transaction(command { ctx ->
            ctx.createConversation(conversation, MlsCredentialType.BASIC, config(suite))
            seen = ctx.conversationExists(conversation)
        })
        assertTrue(seen)
        // The client's public key for this suite and a basic credential is expected to be 32 bytes
        // long.
        assertEquals(32, cc.clientPublicKey(suite, MlsCredentialType.BASIC).size)
    }

    @Test
    fun conversationExistsWithEpochAndCiphersuiteOnceCreated() = runBlocking<Unit> {
        val cc = mlsClient()
        val other = "conversation-2".encodeToByteArray()
        // Before any transaction, the conversation is unknown.
        assertFalse(cc.conversationExists(conversation))
        cc.transaction(command {
            it.createConversation(conversation, MlsCredentialType.BASIC, config(suite))
            it.createConversation(other, MlsCredentialType.BASIC, config(null))
        })
        assertTrue(cc.conversationExists(conversation))
        // A new conversation starts at epoch 0.
        assertEquals(0UL, cc.conversationEpoch(conversation))
        assertEquals(suite, cc.conversationCiphersuite(conversation))
        // The conversation created with a null suite is expected to report 1.
        assertEquals(1.toUShort(), cc.conversationCiphersuite(other))
    }

    @Test
    fun failedCommandArrivesAsItsException() = runBlocking<Unit> {
        // No mlsInit is run here, since both commands throw before any MLS call.
        val cc = coreCryptoDeferredInit("/tmp/unused", "key")
        // assertThrows takes a plain block, so each suspending call is wrapped in its own
        // runBlocking.
        val thrown = assertThrows(CoreCryptoException.Other::class.java) {
            runBlocking { cc.transaction(command { throw CoreCryptoException.Other("stop") }) }
        }
        assertEquals("stop", thrown.msg)
        // an unexpected exception of the command becomes Other with its text
        val unexpected = assertThrows(CoreCryptoException.Other::class.java) {
            runBlocking { cc.transaction(command { error("broken") }) }
        }
        assertTrue(unexpected.msg.contains("broken"))
    }

    @Test
    fun nativeErrorsArriveAsTheExceptionsTheirConvertersName() = runBlocking<Unit> {
        val cc = mlsClient()
        // Creating the same conversation twice in one transaction raises an Mls exception, and its
        // inner error carries the conversation id.
        val twice = assertThrows(CoreCryptoException.Mls::class.java) {
            runBlocking {
                cc.transaction(command {
                    it.createConversation(conversation, MlsCredentialType.BASIC, config(suite))
                    it.createConversation(conversation, MlsCredentialType.BASIC, config(suite))
                })
            }
        }
        assertArrayEquals(conversation, (twice.mlsError as MlsException.ConversationAlreadyExists).v1)
        val missing = assertThrows(CoreCryptoException.Proteus::class.java) {
            // Deleting a Proteus session that was never made gives a Proteus exception wrapping
            // SessionNotFound.
            runBlocking { cc.transaction(command { it.proteusInit(); it.proteusSessionDelete("nobody") }) }
        }
        assertTrue(missing.exception is ProteusException.SessionNotFound)
        // The assertion expects the failed transaction above to have left no conversation, so
        // asking for its epoch throws.
        assertThrows(CoreCryptoException.Mls::class.java) { runBlocking { cc.conversationEpoch(conversation) } }
    }

    /**
     * Decodes one base64url segment into text.
     */
    private fun part(b64: String) = Base64.getUrlDecoder().decode(b64).decodeToString()

    /**
     * Reads the protected and payload fields from flattened JWS JSON with a regex over
     * string-valued fields, then decodes each one. getValue throws if either field is missing.
     */
    private fun ByteArray.jws(): Pair<String, String> {
        val fields = Regex("\"(\\w+)\":\"([^\"]*)\"").findAll(decodeToString()).associate { it.groupValues[1] to it.groupValues[2] }
        return part(fields.getValue("protected")) to part(fields.getValue("payload"))
    }

    @Test
    fun e2eiEnrollmentFromDirectoryToCertificateRequest() = runBlocking<Unit> {
        val cc = coreCryptoDeferredInit("/tmp/unused", "key")
        // lateinit lets the enrollment be assigned inside the command lambda and used after the
        // transaction.
        lateinit var e: E2eiEnrollment
        cc.transaction(command { e = it.e2eiNewEnrollment("client-1".encodeToByteArray(), "Alice", "alice", null, 90u, suite) })
        val acme = "https://acme.test"
        // Each step pairs a request, built with a fresh nonce, with a response parsed from JSON
        // bytes. The order follows the ACME flow: directory, account, order, authorizations,
        // challenges, order check, finalize, certificate.
        val dir = e.directoryResponse(
            """{"newNonce":"$acme/nonce","newAccount":"$acme/account","newOrder":"$acme/order","revokeCert":"$acme/revoke"}""".encodeToByteArray(),
        )
        assertEquals("$acme/order", dir.newOrder)

        e.newAccountRequest("n1")
        e.newAccountResponse("""{"status":"valid"}""".encodeToByteArray())
        e.newOrderRequest("n2")
        val order = e.newOrderResponse(
            """{"status":"pending","authorizations":["$acme/authz/1","$acme/authz/2"],"finalize":"$acme/finalize"}""".encodeToByteArray(),
        )
        assertEquals(listOf("$acme/authz/1", "$acme/authz/2"), order.authorizations)
        // The first authorization names the device and carries a dpop-01 challenge, whose key
        // authorization must begin with the challenge token and a dot.
        e.newAuthzRequest(order.authorizations[0], "n3")
        val device = e.newAuthzResponse(
            """{"identifier":{"type":"device","value":"dev"},"challenges":[{"type":"dpop-01","url":"$acme/dpop","target":"https://backend.test/token","token":"t1"}]}""".encodeToByteArray(),
        )
        assertEquals("$acme/dpop", device.challenge.url)
        assertTrue(device.keyauth!!.startsWith("t1."))
        e.newAuthzRequest(order.authorizations[1], "n4")
        e.newAuthzResponse(
            """{"identifier":{"type":"user","value":"alice"},"challenges":[{"type":"oidc-01","url":"$acme/oidc","target":"https://idp.test"}]}""".encodeToByteArray(),
        )
        // The DPoP token splits on dots, and its second part is the payload. The payload must
        // carry the challenge target as htu, followed by the backend nonce.
        val proof = e.createDpopToken(300u, "backend-nonce").split(".")
        assertTrue(part(proof[1]).contains("\"htu\":\"https://backend.test/token\",\"nonce\":\"backend-nonce\""))
        e.newDpopChallengeRequest("access", "n5")
        e.newDpopChallengeResponse("""{"status":"valid"}""".encodeToByteArray())
        e.newOidcChallengeRequest("id-token", "refresh-1", "n6")
        // The OIDC response goes through the context variant, which needs a transaction's context.
        cc.transaction(command { e.contextNewOidcChallengeResponse(it, """{"status":"valid"}""".encodeToByteArray()) })
        e.checkOrderRequest("$acme/order/1", "n7")
        // Once the order is ready, the check returns the finalize URL taken from the order
        // response.
        assertEquals("$acme/finalize", e.checkOrderResponse("""{"status":"ready"}""".encodeToByteArray()))
        e.finalizeRequest("n8")
        // The finalize response yields the certificate URL, which must become the url in the next
        // request's header.
        val certificate = e.finalizeResponse("""{"status":"valid","certificate":"$acme/cert/1"}""".encodeToByteArray())
        val (header, payload) = e.certificateRequest("n9").jws()
        // The certificate request header has alg none, the nonce and the url, and its payload is
        // empty, as in an ACME POST-as-GET.
        assertEquals("""{"alg":"none","nonce":"n9","url":"$certificate"}""", header)
        assertEquals("", payload)
        // The refresh token given at the OIDC step is kept by the enrollment and returned here.
        assertEquals("refresh-1", e.getRefreshToken())
    }
}
