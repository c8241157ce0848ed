package com.dorrotra.android.ui.home.appLock

import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.di.ApplicationScope
import com.dorrotra.android.feature.ObserveAppLockConfigUseCase
import com.dorrotra.android.util.CurrentScreenManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Singleton
class LockCodeTimeManager @Inject constructor(
    @ApplicationScope private val appCoroutineScope: CoroutineScope,
    private val currentScreenManager: CurrentScreenManager,
    private val observeAppLockConfigUseCase: ObserveAppLockConfigUseCase,
    private val globalDataStore: GlobalDataStore,
    private val currentTimestamp: () -> Long
)
