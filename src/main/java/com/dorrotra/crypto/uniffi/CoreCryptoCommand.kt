package com.dorrotra.crypto.uniffi

/**
 * A unit of work CoreCrypto.transaction runs with the transaction's context. Throwing from execute
 * fails the transaction, and its changes are dropped.
 */
interface CoreCryptoCommand {
    @Throws(CoreCryptoException::class)
    suspend fun `execute`(`context`: CoreCryptoContext)
}
