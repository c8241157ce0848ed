package com.dorrotra.kalium.persistence.dao

import com.dorrotra.kalium.persistence.MetadataQueries
import com.dorrotra.kalium.persistence.observe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Stores each value as JSON under its key in the Metadata table.
 */
class MetadataDAOImpl(private val metadataQueries: MetadataQueries) : MetadataDAO {
    override suspend fun <T> getSerializable(key: String, kSerializer: KSerializer<T>): T? =
        metadataQueries.selectValueByKey(key).executeAsOneOrNull()?.let { Json.decodeFromString(kSerializer, it) }

    override suspend fun <T> putSerializable(key: String, value: T, kSerializer: KSerializer<T>) {
        metadataQueries.insertValue(key, Json.encodeToString(kSerializer, value))
    }

    override fun <T> observeSerializable(key: String, kSerializer: KSerializer<T>): Flow<T?> =
        metadataQueries.selectValueByKey(key).observe { query ->
            query.executeAsOneOrNull()?.let { Json.decodeFromString(kSerializer, it) }
        }.distinctUntilChanged()
}
