package com.dorrotra.kalium.cryptography.v0

/**
 * load returns null until save has stored a key pair.
 */
interface IdentityKeyStorage {
    /** Return null if not yet saved. */
    suspend fun load(): Pair<ByteArray, ByteArray>?

    /** Persist 32-byte raw public and 32-byte raw private key. */
    suspend fun save(publicKeyRaw32: ByteArray, privateKeyRaw32: ByteArray)
}
