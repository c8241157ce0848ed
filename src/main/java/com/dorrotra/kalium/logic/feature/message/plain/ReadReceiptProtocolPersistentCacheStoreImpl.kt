/*
 * Keeps a per-namespace cache of remote clients' read-receipt protocol versions, stored as a
 * single serialized blob in the metadata store and grouped by user, then by client. Every call
 * loads the whole blob through loadUsers. Writes change an in-memory copy and save it back through
 * persistUsers, after trimUsers keeps at most maxUsers users ranked by lastUsedAt.
 * upsertRemoteVersions records fetched versions with an expiry that depends on whether the version
 * is supported. markClientsUsed bumps usage counters and user recency, while getEntries and
 * getValidEntries look entries up.
 */
package com.dorrotra.kalium.logic.feature.message.plain

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.symmetrickeys.QualifiedClientIdentity
import com.dorrotra.kalium.persistence.dao.MetadataDAO
import kotlinx.serialization.Serializable
import kotlin.math.max

internal class ReadReceiptProtocolPersistentCacheStoreImpl(
    private val metadataDAO: MetadataDAO,
    private val namespace: String,
    private val maxUsers: Int = DEFAULT_MAX_USERS,
) : ReadReceiptProtocolPersistentCacheStore {

    override suspend fun getEntries(clients: List<QualifiedClientIdentity>): Map<QualifiedClientIdentity, PersistentProtocolEntry> {
        if (clients.isEmpty()) return emptyMap()
        // Keys combine domain and id so a lookup matches on both; if the blob held two entries
        // with the same key, associateBy keeps the last one.
        val usersByQualifiedId = loadUsers().associateBy { userKey(it.domain, it.userId) }
        // Requested clients with no cached user or client are left out of the result rather than
        // mapped to null.
        return clients.mapNotNull { target ->
            val cachedUser = usersByQualifiedId[userKey(target.userId.domain, target.userId.value)] ?: return@mapNotNull null
            val cachedClient = cachedUser.clients.firstOrNull { it.clientId == target.clientId.value } ?: return@mapNotNull null
            target to PersistentProtocolEntry(
                protocolVersion = cachedClient.protocolVersion,
                expiresAtEpochMillis = cachedClient.expiresAtEpochMillis
            )
        }.toMap()
    }

    override suspend fun getValidEntries(
        clients: List<QualifiedClientIdentity>,
        nowEpochMillis: Long
    ): Map<QualifiedClientIdentity, PersistentProtocolEntry> {
        // The comparison is strict, so an entry expiring at 1000 is already dropped when now is
        // 1000.
        return getEntries(clients).filterValues { protocol -> protocol.expiresAtEpochMillis > nowEpochMillis }
    }

    override suspend fun upsertRemoteVersions(
        versions: Map<QualifiedClientIdentity, Int?>,
        now: Long,
        supportedTtlMillis: Long,
        unsupportedTtlMillis: Long
    ) {
        if (versions.isEmpty()) return
        val users = loadUsers().toMutableList()

        versions.forEach { (target, protocolVersion) ->
            val userIndex = users.indexOfFirst { it.domain == target.userId.domain && it.userId == target.userId.value }
            // A null version counts as 0: versions 2 and above get supportedTtlMillis, while 1, 0
            // or null get unsupportedTtlMillis.
            val ttl = if ((protocolVersion ?: 0) >= MIN_SUPPORTED_V2) supportedTtlMillis else unsupportedTtlMillis
            val expiresAt = now + ttl
            val currentUser = if (userIndex >= 0) {
                users[userIndex]
            } else {
                // A new user starts with lastUsedAt = now; an existing user's lastUsedAt is left
                // unchanged by an upsert, so fetching alone does not refresh its rank in
                // trimUsers.
                CachedUserEntry(
                    domain = target.userId.domain,
                    userId = target.userId.value,
                    lastUsedAt = now,
                    clients = emptyList()
                )
            }
            val clientList = currentUser.clients.toMutableList()
            val clientIndex = clientList.indexOfFirst { it.clientId == target.clientId.value }
            // For a new client, clientIndex is -1, getOrNull returns null and usedCount starts at
            // 0; for an existing client, its count is carried over while version and expiry are
            // replaced.
            val updatedClient = CachedClientEntry(
                clientId = target.clientId.value,
                protocolVersion = protocolVersion,
                expiresAtEpochMillis = expiresAt,
                lastFetchedAtEpochMillis = now,
                usedCount = clientList.getOrNull(clientIndex)?.usedCount ?: 0L
            )
            if (clientIndex >= 0) {
                clientList[clientIndex] = updatedClient
            } else {
                clientList.add(updatedClient)
            }
            val updatedUser = currentUser.copy(clients = clientList)
            if (userIndex >= 0) {
                users[userIndex] = updatedUser
            } else {
                users.add(updatedUser)
            }
        }

        // Trimming and saving happen once, after all versions are applied, so the whole batch
        // costs one write.
        persistUsers(trimUsers(users))
    }

    override suspend fun markClientsUsed(clients: List<QualifiedClientIdentity>, usedAt: Long) {
        if (clients.isEmpty()) return
        val users = loadUsers().toMutableList()
        // Grouping lets each user's entry be found, updated and written back once, however many of
        // its clients are listed.
        val byUser = clients.groupBy { it.userId }

        byUser.forEach { (userId, userClients) ->
            val userIndex = users.indexOfFirst { it.domain == userId.domain && it.userId == userId.value }
            val currentUser = if (userIndex >= 0) {
                users[userIndex]
            } else {
                CachedUserEntry(
                    domain = userId.domain,
                    userId = userId.value,
                    lastUsedAt = usedAt,
                    clients = emptyList()
                )
            }
            val clientList = currentUser.clients.toMutableList()

            userClients.forEach { target ->
                val clientIndex = clientList.indexOfFirst { it.clientId == target.clientId.value }
                // Clients not already cached are skipped, because a usage mark never creates a
                // client entry; an unknown user is still added, with an empty client list.
                if (clientIndex >= 0) {
                    val current = clientList[clientIndex]
                    clientList[clientIndex] = current.copy(usedCount = current.usedCount + 1)
                }
            }

            // max keeps recency from moving backwards when usedAt is older than the stored value.
            val updatedUser = currentUser.copy(
                lastUsedAt = max(currentUser.lastUsedAt, usedAt),
                clients = clientList
            )
            if (userIndex >= 0) {
                users[userIndex] = updatedUser
            } else {
                users.add(updatedUser)
            }
        }

        persistUsers(trimUsers(users))
    }

    /**
     * A missing blob yields an empty list, so first use behaves like an empty cache.
     */
    private suspend fun loadUsers(): List<CachedUserEntry> = metadataDAO.getSerializable(cacheKey(), CachedProtocolCacheBlob.serializer())?.users.orEmpty()

    private suspend fun persistUsers(users: List<CachedUserEntry>) {
        // The whole blob is replaced, so any entry dropped by trimUsers is gone for good.
        metadataDAO.putSerializable(cacheKey(), CachedProtocolCacheBlob(users), CachedProtocolCacheBlob.serializer())
    }

    // Keeps only the most recently used users, up to maxUsers.
    private fun trimUsers(users: List<CachedUserEntry>): List<CachedUserEntry> =
        users.sortedByDescending { it.lastUsedAt }.take(maxUsers)

    /**
     * Including the namespace keeps separate namespaces in separate blobs.
     */
    private fun cacheKey(): String = "$CACHE_KEY_PREFIX::$namespace"

    private fun userKey(domain: String, userId: String): String = "$domain::$userId"

    @Serializable
    private data class CachedProtocolCacheBlob(
        val users: List<CachedUserEntry> = emptyList()
    )

    @Serializable
    private data class CachedUserEntry(
        val domain: String,
        val userId: String,
        val lastUsedAt: Long,
        val clients: List<CachedClientEntry>
    )

    /**
     * lastFetchedAtEpochMillis is set on each upsert; usedCount only grows through markClientsUsed
     * and survives upserts.
     */
    @Serializable
    private data class CachedClientEntry(
        val clientId: String,
        val protocolVersion: Int?,
        val expiresAtEpochMillis: Long,
        val lastFetchedAtEpochMillis: Long,
        val usedCount: Long,
    )

    private companion object {
        const val CACHE_KEY_PREFIX = "read_receipt_protocol_cache"
        const val DEFAULT_MAX_USERS = 50
        /**
         * Smallest protocol version treated as supported when choosing the TTL.
         */
        const val MIN_SUPPORTED_V2 = 2
    }
}
