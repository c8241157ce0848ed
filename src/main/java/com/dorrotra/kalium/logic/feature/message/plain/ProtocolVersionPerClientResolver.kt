package com.dorrotra.kalium.logic.feature.message.plain

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.symmetrickeys.QualifiedClientIdentity

/** Tells which symmetric protocol version each client speaks, from its caches or the backend. */
internal interface ProtocolVersionPerClientResolver {
    /** Each client's version (null where the backend knows none), fetching what no cache holds. */
    suspend fun resolvePerClient(clients: List<QualifiedClientIdentity>): Either<CoreFailure, Map<QualifiedClientIdentity, Int?>>

    /** What the caches hold for each client, without asking the backend. */
    suspend fun resolvePerClientCachedOnly(clients: List<QualifiedClientIdentity>): Map<QualifiedClientIdentity, CachedProtocolVersionResult>

    suspend fun markClientsUsed(clients: List<QualifiedClientIdentity>)

    /** Queues the clients for a refresh from the backend in the background; [source] tells who asked. */
    fun enqueueRefresh(clients: List<QualifiedClientIdentity>, source: String)
}

/** The protocol versions kept across restarts, with their expiry. */
internal interface ReadReceiptProtocolPersistentCacheStore {
    suspend fun getEntries(clients: List<QualifiedClientIdentity>): Map<QualifiedClientIdentity, PersistentProtocolEntry>
    suspend fun getValidEntries(clients: List<QualifiedClientIdentity>, nowEpochMillis: Long): Map<QualifiedClientIdentity, PersistentProtocolEntry>
    suspend fun upsertRemoteVersions(versions: Map<QualifiedClientIdentity, Int?>, now: Long, supportedTtlMillis: Long, unsupportedTtlMillis: Long)
    suspend fun markClientsUsed(clients: List<QualifiedClientIdentity>, usedAt: Long)
}
