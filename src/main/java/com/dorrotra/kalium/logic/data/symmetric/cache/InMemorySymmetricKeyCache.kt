package com.dorrotra.kalium.logic.data.symmetric.cache

import kotlinx.datetime.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

/**
 * In-memory implementation of [SymmetricKeyCache].
 *
 * Behavior:
 * - Per-entry TTL (defaults to 24 hours if not provided)
 * - Lazy expiration on access
 * - Eviction of the least recently put entries when size exceeds [maxEntries]
 */
class InMemorySymmetricKeyCache(
    private val maxEntries: Int = 1024,
    private val defaultTtl: Duration = 24.hours
) : SymmetricKeyCache {

    private data class Entry(
        val value: ByteArray,
        val expireAt: Long?
    )

    private val store = mutableMapOf<SymmetricKeyCache.Key, Entry>()
    private val order = ArrayDeque<SymmetricKeyCache.Key>()

    override fun get(key: SymmetricKeyCache.Key): ByteArray? {
        val now = Clock.System.now().toEpochMilliseconds()
        val entry = store[key] ?: return null
        val expireAt = entry.expireAt
        if (expireAt != null && now >= expireAt) {
            // Only store is cleared here; the stale key left in order is dropped by the next
            // trimIfNeeded.
            store.remove(key)
            return null
        }
        /**
         * Copying on both put and get keeps callers from changing the stored bytes.
         */
        return entry.value.copyOf()
    }

    override fun put(key: SymmetricKeyCache.Key, value: ByteArray, ttl: Duration?) {
        val now = Clock.System.now().toEpochMilliseconds()
        val effectiveTtl = ttl ?: defaultTtl
        // A zero or negative TTL still sets the expiry 1 ms ahead, so put never stores a null
        // expiry; e.g. ttl 0 at now=5000 gives 5001.
        val expireAt = now + maxOf(1, effectiveTtl.inWholeMilliseconds)

        store[key] = Entry(value = value.copyOf(), expireAt = expireAt)
        // Removing first keeps each key in order only once and moves a re-put key to the newest
        // end.
        order.remove(key)
        order.addLast(key)
        trimIfNeeded(now)
    }

    override fun remove(key: SymmetricKeyCache.Key) {
        store.remove(key)
        order.remove(key)
    }

    override fun clear() {
        store.clear()
        order.clear()
    }

    private fun trimIfNeeded(now: Long) {
        if (store.isEmpty()) return
        // Purge expired or missing entries from the order
        var i = 0
        while (i < order.size) {
            val k = order[i]
            val e = store[k]
            if (e == null || (e.expireAt != null && now >= e.expireAt)) {
                order.removeAt(i)
                if (e != null) store.remove(k)
            } else {
                i++
            }
        }
        // Enforce maxEntries by dropping the oldest put entries
        while (store.size > maxEntries && order.isNotEmpty()) {
            val oldest = order.removeFirst()
            store.remove(oldest)
        }
    }
}
