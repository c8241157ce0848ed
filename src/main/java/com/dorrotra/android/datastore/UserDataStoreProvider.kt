/*
 * Hilt singleton that hands out one cached UserDataStore per user id.
 */
package com.dorrotra.android.datastore

import android.content.Context
import com.dorrotra.kalium.logic.data.id.QualifiedID
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserDataStoreProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val dataStoreMap by lazy { ConcurrentHashMap<QualifiedID, UserDataStore>() }

    /**
     * computeIfAbsent makes simultaneous first calls for the same id share one store instead of
     * creating two.
     */
    fun getOrCreate(userId: QualifiedID): UserDataStore =
        dataStoreMap.computeIfAbsent(userId) { UserDataStore(context, userId) }
}
