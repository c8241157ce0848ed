/*
 * Declares what a CoreCrypto handle offers outside a transaction: queries on conversations,
 * identities and Proteus sessions, plus key export, random bytes, and registering transport and
 * epoch observer callbacks. Every method except e2eiIsPkiEnvSetup declares CoreCryptoException.
 * Every method except proteusFingerprintPrekeybundle and proteusLastResortPrekeyId suspends, so
 * the rest need a coroutine. Work that needs a CoreCryptoCommand goes through transaction.
 */
package com.dorrotra.crypto.uniffi

/**
 * The calls CoreCrypto offers outside a transaction.
 */
interface CoreCryptoInterface {
    @Throws(CoreCryptoException::class)
    suspend fun `clientPublicKey`(`ciphersuite`: Ciphersuite, `credentialType`: MlsCredentialType): ByteArray

    @Throws(CoreCryptoException::class)
    suspend fun `conversationCiphersuite`(`conversationId`: ConversationId): Ciphersuite

    /**
     * The epoch is a ULong, so it is never negative.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `conversationEpoch`(`conversationId`: ConversationId): ULong

    @Throws(CoreCryptoException::class)
    suspend fun `conversationExists`(`conversationId`: ConversationId): Boolean

    /**
     * The result is nullable, so callers must handle the case where no environment is returned.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `e2eiDumpPkiEnv`(): E2eiDumpedPkiEnv?

    @Throws(CoreCryptoException::class)
    suspend fun `e2eiIsEnabled`(`ciphersuite`: Ciphersuite): Boolean

    suspend fun `e2eiIsPkiEnvSetup`(): Boolean

    /**
     * keyLength is a UInt, so a negative length cannot be passed.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `exportSecretKey`(`conversationId`: ConversationId, `keyLength`: UInt): ByteArray

    @Throws(CoreCryptoException::class)
    suspend fun `getClientIds`(`conversationId`: ConversationId): List<ClientId>

    @Throws(CoreCryptoException::class)
    suspend fun `getCredentialInUse`(`groupInfo`: ByteArray, `credentialType`: MlsCredentialType): E2eiConversationState

    @Throws(CoreCryptoException::class)
    suspend fun `getDeviceIdentities`(`conversationId`: ConversationId, `deviceIds`: List<ClientId>): List<WireIdentity>

    @Throws(CoreCryptoException::class)
    suspend fun `getExternalSender`(`conversationId`: ConversationId): ByteArray

    @Throws(CoreCryptoException::class)
    suspend fun `getUserIdentities`(`conversationId`: ConversationId, `userIds`: List<String>): Map<String, List<WireIdentity>>

    @Throws(CoreCryptoException::class)
    suspend fun `proteusFingerprint`(): String

    @Throws(CoreCryptoException::class)
    suspend fun `proteusFingerprintLocal`(`sessionId`: String): String

    /**
     * This call does not suspend, so it can be made outside a coroutine.
     */
    @Throws(CoreCryptoException::class)
    fun `proteusFingerprintPrekeybundle`(`prekey`: ByteArray): String

    @Throws(CoreCryptoException::class)
    suspend fun `proteusFingerprintRemote`(`sessionId`: String): String

    /**
     * This call also does not suspend, unlike most of the calls here.
     */
    @Throws(CoreCryptoException::class)
    fun `proteusLastResortPrekeyId`(): UShort

    @Throws(CoreCryptoException::class)
    suspend fun `proteusSessionExists`(`sessionId`: String): Boolean

    @Throws(CoreCryptoException::class)
    suspend fun `provideTransport`(`callbacks`: MlsTransport)

    @Throws(CoreCryptoException::class)
    suspend fun `randomBytes`(`len`: UInt): ByteArray

    @Throws(CoreCryptoException::class)
    suspend fun `registerEpochObserver`(`epochObserver`: EpochObserver)

    @Throws(CoreCryptoException::class)
    suspend fun `reseedRng`(`seed`: ByteArray)

    /**
     * A store opened by coreCryptoDeferredInit has no MLS or Proteus client yet, so it needs this
     * call before client setup happens.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `transaction`(`command`: CoreCryptoCommand)
}
