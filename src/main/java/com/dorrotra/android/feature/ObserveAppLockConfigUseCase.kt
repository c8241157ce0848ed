package com.dorrotra.android.feature

import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.kalium.logic.CoreLogic
import javax.inject.Inject

class ObserveAppLockConfigUseCase @Inject constructor(
    private val globalDataStore: GlobalDataStore,
    private val coreLogic: CoreLogic
)
