/*
 * A constructor-injected holder of the global data store and of the observer of whether the app
 * lock may be edited.
 */
package com.dorrotra.android.feature

import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.kalium.logic.feature.featureConfig.ObserveIsAppLockEditableUseCase
import javax.inject.Inject

class DisableAppLockUseCase @Inject constructor(
    private val dataStore: GlobalDataStore,
    private val observeIsAppLockEditableUseCase: ObserveIsAppLockEditableUseCase
)
