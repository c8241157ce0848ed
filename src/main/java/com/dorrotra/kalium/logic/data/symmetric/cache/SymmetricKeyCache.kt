package com.dorrotra.kalium.logic.data.symmetric.cache

import kotlin.time.Duration

/**
 * Simple cache contract for symmetric identity keys.
 *
 * Implementations support per-entry TTL with lazy expiration,
 * plus a best-effort `trimIfNeeded` maintenance (by insertion order when exceeding max size).
 */
interface SymmetricKeyCache {

    /**
     * Equality uses all four fields, so the same client under another selfClientId is a separate
     * entry.
     */
    data class Key(
        val domain: String,
        val userId: String,
        val clientId: String,
        val selfClientId: String
    )

    fun get(key: Key): ByteArray?

    fun put(key: Key, value: ByteArray, ttl: Duration? = null)

    fun remove(key: Key)

    fun clear()
}
