package com.dorrotra.kalium.cryptography

import com.dorrotra.crypto.uniffi.CoreCrypto
import com.dorrotra.crypto.uniffi.CoreCryptoCommand
import com.dorrotra.crypto.uniffi.CoreCryptoContext
import com.dorrotra.crypto.uniffi.CoreCryptoException
import com.dorrotra.kalium.cryptography.exceptions.ProteusException
import java.util.Base64

/** This client's Proteus identity and sessions. */
interface ProteusClient {
    /** Encrypts [message] once per session; throws [ProteusException] when one of them cannot be used. */
    suspend fun encryptBatched(message: ByteArray, sessionIds: List<CryptoSessionId>): Map<CryptoSessionId, ByteArray>

    /** Opens the session [sessionId] from the other client's prekey bundle. */
    suspend fun createSession(preKey: ByteArray, sessionId: CryptoSessionId)

    /** Decrypts [message] of the session [sessionId]; a first message of the other client opens the session. */
    suspend fun decrypt(message: ByteArray, sessionId: CryptoSessionId): ByteArray

    /** [count] new prekeys, with the ids from [from] on, that other clients open sessions from. */
    suspend fun newPreKeys(from: Int, count: Int): List<PreKeyCrypto>

    /** The prekey kept for when the others are used up. */
    suspend fun newLastResortPreKey(): PreKeyCrypto
}

/** A prekey bundle: its id and its bytes, base64. */
data class PreKeyCrypto(val id: Int, val encodedData: String)

/** The [ProteusClient] over the native core crypto library, each call in its own transaction. */
internal class ProteusClientCoreCryptoImpl(private val coreCrypto: CoreCrypto) : ProteusClient {

    override suspend fun encryptBatched(message: ByteArray, sessionIds: List<CryptoSessionId>): Map<CryptoSessionId, ByteArray> {
        val byName = sessionIds.associateBy { it.value }
        val encrypted = inTransaction { it.proteusEncryptBatched(byName.keys.toList(), message) }
        return encrypted.mapKeys { (name, _) -> byName.getValue(name) }
    }

    override suspend fun createSession(preKey: ByteArray, sessionId: CryptoSessionId) {
        inTransaction { it.proteusSessionFromPrekey(sessionId.value, preKey) }
    }

    override suspend fun decrypt(message: ByteArray, sessionId: CryptoSessionId): ByteArray = inTransaction {
        if (it.proteusSessionExists(sessionId.value)) it.proteusDecrypt(sessionId.value, message)
        else it.proteusSessionFromMessage(sessionId.value, message)
    }

    override suspend fun newPreKeys(from: Int, count: Int): List<PreKeyCrypto> = inTransaction { context ->
        (from until from + count).map { PreKeyCrypto(it, Base64.getEncoder().encodeToString(context.proteusNewPrekey(it.toUShort()))) }
    }

    override suspend fun newLastResortPreKey(): PreKeyCrypto =
        inTransaction { PreKeyCrypto(LAST_RESORT_PREKEY_ID, Base64.getEncoder().encodeToString(it.proteusLastResortPrekey())) }

    private suspend fun <T> inTransaction(block: suspend (CoreCryptoContext) -> T): T {
        var result: Result<T>? = null
        try {
            coreCrypto.transaction(object : CoreCryptoCommand {
                override suspend fun execute(context: CoreCryptoContext) {
                    result = Result.success(block(context))
                }
            })
        } catch (e: CoreCryptoException.Proteus) {
            throw ProteusException(e.message, codeOf(e.exception), null, e)
        } catch (e: CoreCryptoException) {
            throw ProteusException(e.message, ProteusException.Code.UNKNOWN_ERROR, null, e)
        }
        return result!!.getOrThrow()
    }

    private fun codeOf(exception: com.dorrotra.crypto.uniffi.ProteusException) = when (exception) {
        is com.dorrotra.crypto.uniffi.ProteusException.SessionNotFound -> ProteusException.Code.SESSION_NOT_FOUND
        is com.dorrotra.crypto.uniffi.ProteusException.RemoteIdentityChanged -> ProteusException.Code.REMOTE_IDENTITY_CHANGED
        is com.dorrotra.crypto.uniffi.ProteusException.DuplicateMessage -> ProteusException.Code.DUPLICATE_MESSAGE
        is com.dorrotra.crypto.uniffi.ProteusException.Other -> ProteusException.Code.UNKNOWN_ERROR
    }
}

private const val LAST_RESORT_PREKEY_ID = 65535
