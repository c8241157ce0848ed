package com.dorrotra.kalium.persistence.dao

import kotlinx.serialization.KSerializer

/**
 * Key-value store for small serialized values kept in the user database.
 */
interface MetadataDAO {
    suspend fun <T> getSerializable(key: String, kSerializer: KSerializer<T>): T?
    suspend fun <T> putSerializable(key: String, value: T, kSerializer: KSerializer<T>)
}
