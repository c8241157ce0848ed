/*
 * Resolves a per-client protocol version for read receipts through three layers: an in-memory map,
 * an optional persistent store, and a remote fetch through the symmetric keys repository.
 * resolvePerClient fills memory from the store first and only fetches clients that are still
 * missing. It then answers entirely from memory. Remote fetches go through a single-flight map
 * keyed by the sorted client set, so concurrent identical requests share one call. enqueueRefresh
 * feeds a deduplicating queue that one background loop at a time drains in timed batches through
 * the same fetch path.
 */
package com.dorrotra.kalium.logic.feature.message.plain

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.common.logger.kaliumLogger
import com.dorrotra.kalium.logger.KaliumLogger.Companion.ApplicationFlow.MESSAGES
import com.dorrotra.kalium.logic.data.symmetrickeys.QualifiedClientIdentity
import com.dorrotra.kalium.logic.data.symmetrickeys.SymmetricKeysRepository
import com.dorrotra.kalium.logic.data.symmetrickeys.SymmetricProtocolVersion
import com.dorrotra.kalium.logic.feature.message.MessageFlowLog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds

/**
 * Separate mutexes guard the memory cache, the in-flight map and the refresh queue. Kotlin's Mutex
 * is not reentrant, so no helper that takes cacheMutex may be called while it is already held.
 */
internal class ReadReceiptProtocolVersionResolverImpl(
    private val symmetricKeysRepository: SymmetricKeysRepository,
    private val persistentCacheStore: ReadReceiptProtocolPersistentCacheStore? = null,
    private val coroutineScope: CoroutineScope
) : ProtocolVersionPerClientResolver {
    private val logger by lazy { kaliumLogger.withFeatureId(MESSAGES) }

    /**
     * A null protocolVersion is cached too, so clients without a version are not fetched again
     * until their entry expires.
     */
    private data class CacheEntry(
        val protocolVersion: Int?,
        val expiresAtEpochMillis: Long
    )

    private val cacheMutex = Mutex()
    private val inFlightMutex = Mutex()
    private val inFlightFetches = mutableMapOf<String, CompletableDeferred<Either<CoreFailure, Unit>>>()
    private val refreshQueueMutex = Mutex()
    private val refreshQueue = LinkedHashSet<QualifiedClientIdentity>()
    /**
     * Read and written only under refreshQueueMutex; while true, enqueueRefresh only adds to the
     * queue and starts no second loop.
     */
    private var refreshLoopRunning = false
    private val protocolVersionCache = mutableMapOf<QualifiedClientIdentity, CacheEntry>()

    override suspend fun resolvePerClient(
        clients: List<QualifiedClientIdentity>
    ): Either<CoreFailure, Map<QualifiedClientIdentity, Int?>> {
        if (clients.isEmpty()) return Either.Right(emptyMap())

        val nowEpochMillis = Clock.System.now().toEpochMilliseconds()
        // A client counts as missing when it has no memory entry or its entry's expiry is at or
        // before now; an entry expiring exactly now is a miss.
        val missingClients = cacheMutex.withLock {
            clients.filter { client ->
                val cachedEntry = protocolVersionCache[client]
                cachedEntry == null || cachedEntry.expiresAtEpochMillis <= nowEpochMillis
            }
        }.let { candidateMissingClients ->
            if (candidateMissingClients.isEmpty()) {
                candidateMissingClients
            } else {
                // Only valid entries are requested from the store. With no store this is empty and
                // every candidate goes to the remote fetch.
                val persistedEntries = persistentCacheStore
                    ?.getValidEntries(
                        clients = candidateMissingClients,
                        nowEpochMillis = nowEpochMillis
                    )
                    .orEmpty()

                if (persistedEntries.isNotEmpty()) {
                    cacheMutex.withLock {
                        persistedEntries.forEach { (client, entry) ->
                            protocolVersionCache[client] = CacheEntry(
                                protocolVersion = entry.protocolVersion,
                                expiresAtEpochMillis = entry.expiresAtEpochMillis
                            )
                        }
                    }
                    candidateMissingClients.filterNot { client -> client in persistedEntries.keys }
                } else {
                    candidateMissingClients
                }
            }
        }
        // Store hits count as cache hits; for example, 10 clients with 6 in memory and 2 from the
        // store give 8 hits and 2 missing.
        val cacheHitsCount = clients.size - missingClients.size

        if (missingClients.isEmpty()) {
            // The clock is read again here, so an entry that expired since the first check
            // resolves to null.
            val resolved = resolveFromCache(clients, Clock.System.now().toEpochMilliseconds())
            logResolveMetrics(
                totalClients = clients.size,
                cacheHitsCount = cacheHitsCount,
                remoteFetchTriggered = false,
                remoteFetchSucceeded = false,
                resolved = resolved
            )
            return Either.Right(resolved)
        }

        val fetched = fetchMissingVersionsSingleFlight(missingClients)
        if (fetched is Either.Left) {
            logResolveMetrics(
                totalClients = clients.size,
                cacheHitsCount = cacheHitsCount,
                remoteFetchTriggered = true,
                remoteFetchSucceeded = false,
                resolved = emptyMap(),
                failure = fetched.value.toString()
            )
            // On failure nothing is returned for any client, including those already cached.
            return Either.Left(fetched.value)
        }

        // Clients the remote result omitted have no fresh entry and map to null.
        val resolved = resolveFromCache(clients, Clock.System.now().toEpochMilliseconds())
        logResolveMetrics(
            totalClients = clients.size,
            cacheHitsCount = cacheHitsCount,
            remoteFetchTriggered = true,
            remoteFetchSucceeded = true,
            resolved = resolved
        )
        return Either.Right(resolved)
    }

    override suspend fun resolvePerClientCachedOnly(
        clients: List<QualifiedClientIdentity>
    ): Map<QualifiedClientIdentity, CachedProtocolVersionResult> {
        if (clients.isEmpty()) return emptyMap()
        val nowEpochMillis = Clock.System.now().toEpochMilliseconds()
        // Only clients absent from memory go to the store; expired memory entries are reported as
        // EXPIRED rather than re-read from it.
        val missingFromMemory = cacheMutex.withLock {
            clients.associateWith { client -> protocolVersionCache[client] }
                .filterValues { it == null }
                .keys
                .toList()
        }

        if (missingFromMemory.isNotEmpty()) {
            // Store errors are swallowed here, so those clients fall through as MISS instead of
            // failing the call.
            val persistedEntries = runCatching {
                persistentCacheStore?.getEntries(missingFromMemory) ?: emptyMap()
            }.getOrDefault(emptyMap())

            if (persistedEntries.isNotEmpty()) {
                cacheMutex.withLock {
                    persistedEntries.forEach { (client, entry) ->
                        protocolVersionCache[client] = CacheEntry(
                            protocolVersion = entry.protocolVersion,
                            expiresAtEpochMillis = entry.expiresAtEpochMillis
                        )
                    }
                }
            }
        }

        return cacheMutex.withLock {
            clients.associateWith { client ->
                val cached = protocolVersionCache[client]
                when {
                    cached == null -> CachedProtocolVersionResult(
                        state = CachedProtocolVersionState.MISS,
                        version = null
                    )

                    cached.expiresAtEpochMillis > nowEpochMillis -> CachedProtocolVersionResult(
                        state = CachedProtocolVersionState.HIT,
                        version = cached.protocolVersion
                    )

                    else -> CachedProtocolVersionResult(
                        state = CachedProtocolVersionState.EXPIRED,
                        version = cached.protocolVersion
                    )
                }
            }
        }
    }

    /**
     * Touches only the persistent store. Without one this does nothing.
     */
    override suspend fun markClientsUsed(clients: List<QualifiedClientIdentity>) {
        if (clients.isEmpty()) return
        val nowEpochMillis = Clock.System.now().toEpochMilliseconds()
        persistentCacheStore?.markClientsUsed(clients, nowEpochMillis)
    }

    override fun enqueueRefresh(clients: List<QualifiedClientIdentity>, source: String) {
        if (clients.isEmpty()) return
        // Returns at once; queueing and draining happen in coroutineScope. The LinkedHashSet drops
        // duplicate clients and keeps insertion order.
        coroutineScope.launch {
            val shouldStartLoop = refreshQueueMutex.withLock {
                refreshQueue.addAll(clients)
                if (refreshLoopRunning) {
                    false
                } else {
                    refreshLoopRunning = true
                    true
                }
            }
            if (shouldStartLoop) {
                // Only the caller that started the loop passes its source, so every batch in that
                // run is logged with that first source.
                processRefreshQueue(source)
            }
        }
    }

    private suspend fun resolveFromCache(
        clients: List<QualifiedClientIdentity>,
        nowEpochMillis: Long
    ): Map<QualifiedClientIdentity, Int?> = cacheMutex.withLock {
        clients.associateWith { client ->
            protocolVersionCache[client]
                ?.takeIf { it.expiresAtEpochMillis > nowEpochMillis }
                ?.protocolVersion
        }
    }

    /**
     * The owner is the caller that inserts the deferred; it runs the fetch and completes it. Later
     * callers with the same key only await, and a thrown error reaches them through
     * completeExceptionally.
     */
    private suspend fun fetchMissingVersionsSingleFlight(missingClients: List<QualifiedClientIdentity>): Either<CoreFailure, Unit> {
        // Concurrent requests for the same set of clients share a single remote fetch.
        val key = missingClients
            .map { "${it.userId.domain}::${it.userId.value}::${it.clientId}" }
            .sorted()
            .joinToString(separator = "|")

        val pending = inFlightMutex.withLock {
            val existing = inFlightFetches[key]
            if (existing != null) {
                existing to false
            } else {
                val created = CompletableDeferred<Either<CoreFailure, Unit>>()
                inFlightFetches[key] = created
                created to true
            }
        }

        if (!pending.second) {
            return pending.first.await()
        }

        try {
            val fetchResult = symmetricKeysRepository.getProtocolVersions(missingClients)

            val finalResult: Either<CoreFailure, Unit> = fetchResult.map { protocolVersionsByClient ->
                val nowEpochMillis = Clock.System.now().toEpochMilliseconds()
                cacheMutex.withLock {
                    protocolVersionsByClient.versions.forEach { (client, protocolVersion) ->
                        val ttl = if ((protocolVersion ?: 0) >= SymmetricProtocolVersion.V2) SUPPORTED_CACHE_TTL else UNSUPPORTED_CACHE_TTL
                        protocolVersionCache[client] = CacheEntry(
                            protocolVersion = protocolVersion,
                            expiresAtEpochMillis = nowEpochMillis + ttl.inWholeMilliseconds
                        )
                    }
                }
                // The store receives the same timestamp and TTLs, so its expiries match the memory
                // entries.
                persistentCacheStore?.upsertRemoteVersions(
                    versions = protocolVersionsByClient.versions,
                    now = nowEpochMillis,
                    supportedTtlMillis = SUPPORTED_CACHE_TTL.inWholeMilliseconds,
                    unsupportedTtlMillis = UNSUPPORTED_CACHE_TTL.inWholeMilliseconds
                )
            }

            pending.first.complete(finalResult)
        } catch (e: Throwable) {
            pending.first.completeExceptionally(e)
            throw e
        } finally {
            // NonCancellable lets the cleanup take the mutex even in a cancelled coroutine;
            // without it a stale deferred could stay mapped.
            withContext(NonCancellable) {
                inFlightMutex.withLock {
                    // The identity check removes only this call's own deferred, never one that a
                    // later owner created under the same key.
                    if (inFlightFetches[key] === pending.first) {
                        inFlightFetches.remove(key)
                    }
                }
            }
        }
        return pending.first.await()
    }

    private suspend fun processRefreshQueue(source: String) {
        try {
            // The first wait lets calls to enqueueRefresh arriving within 300 ms join the first
            // batch.
            delay(REFRESH_BATCH_WINDOW)
            while (true) {
                val batch = refreshQueueMutex.withLock {
                    if (refreshQueue.isEmpty()) {
                        null
                    } else {
                        // Takes up to 200 clients in insertion order and removes them while
                        // holding the lock, so clients enqueued meanwhile wait for a later batch.
                        val nextBatch = refreshQueue.take(REFRESH_BATCH_SIZE)
                        refreshQueue.removeAll(nextBatch.toSet())
                        nextBatch
                    }
                } ?: break

                val refreshResult = fetchMissingVersionsSingleFlight(batch)
                // A failed batch is logged and dropped; the loop goes on with the next batch and
                // does not re-enqueue these clients.
                if (refreshResult is Either.Left) {
                    logger.w(
                        MessageFlowLog.send(
                            phase = "cache_refresh_failed",
                            details = "source=$source size=${batch.size} reason=${refreshResult.value}"
                        )
                    )
                }
                delay(REFRESH_BATCH_WINDOW)
            }
        } finally {
            // Clients enqueued after the loop found the queue empty but before this block saw
            // refreshLoopRunning as true and started no loop. The tail launch picks them up. It
            // also resumes draining after an exception.
            refreshQueueMutex.withLock {
                refreshLoopRunning = false
                if (refreshQueue.isNotEmpty()) {
                    refreshLoopRunning = true
                    coroutineScope.launch {
                        processRefreshQueue("refresh_tail")
                    }
                }
            }
        }
    }

    private fun logResolveMetrics(
        totalClients: Int,
        cacheHitsCount: Int,
        remoteFetchTriggered: Boolean,
        remoteFetchSucceeded: Boolean,
        resolved: Map<QualifiedClientIdentity, Int?>,
        failure: String? = null
    ) {
        // For example, 10 total and 7 hits give 3 misses and a hitRatio of 0.7. On failure
        // resolved is empty, so nullCount is 0 and nullRatio is 0.0.
        val cacheMissesCount = totalClients - cacheHitsCount
        val nullCount = resolved.values.count { it == null }
        // Guards division by zero. resolvePerClient returns early on an empty list, so it never
        // logs zero clients.
        val hitRatio = if (totalClients == 0) 1.0 else cacheHitsCount / totalClients.toDouble()
        val nullRatio = if (resolved.isEmpty()) 0.0 else nullCount / resolved.size.toDouble()
        logger.i(
            MessageFlowLog.send(
                phase = "cache_metrics",
                details =
                    "total=$totalClients hit=$cacheHitsCount miss=$cacheMissesCount " +
                        "hitRatio=$hitRatio remoteFetchTriggered=$remoteFetchTriggered " +
                        "remoteFetchSucceeded=$remoteFetchSucceeded nullCount=$nullCount " +
                        "nullRatio=$nullRatio failure=${failure ?: "none"}"
            )
        )
    }

    private companion object {
        @Deprecated("Maximum number of clients refreshed per batch.")
        const val REFRESH_BATCH_SIZE = 200
        val SUPPORTED_CACHE_TTL = 6.hours
        val UNSUPPORTED_CACHE_TTL = 1.hours
        val REFRESH_BATCH_WINDOW = 300.milliseconds
    }
}
