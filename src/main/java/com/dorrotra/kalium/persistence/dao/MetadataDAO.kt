package com.dorrotra.kalium.persistence.dao

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer

/**
 * Key-value store for small serialized values kept in the user database.
 */
interface MetadataDAO {
    suspend fun <T> getSerializable(key: String, kSerializer: KSerializer<T>): T?
    suspend fun <T> putSerializable(key: String, value: T, kSerializer: KSerializer<T>)

    /** The value under [key] now (null while there is none), and again each time it is written. */
    fun <T> observeSerializable(key: String, kSerializer: KSerializer<T>): Flow<T?>
}
