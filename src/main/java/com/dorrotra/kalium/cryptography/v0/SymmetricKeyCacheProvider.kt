/*
 * Interface for caching symmetric key bytes per domain, user, client and self client, with
 * optional TTL.
 */
package com.dorrotra.kalium.cryptography.v0

/**
 * 对称密钥缓存提供方。
 */
interface SymmetricKeyCacheProvider {
    data class Key(val domain: String, val userId: String, val clientId: String, val selfClientId: String)

    fun get(key: Key): ByteArray?

    fun put(key: Key, value: ByteArray, ttlMillis: Long? = null)

    fun clear()
}
