package com.dorrotra.android.ui.home.appLock

import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.di.ApplicationScope
import com.dorrotra.android.feature.AppLockConfig
import com.dorrotra.android.feature.ObserveAppLockConfigUseCase
import com.dorrotra.android.util.CurrentScreenManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Decides when the app asks for its lock code: at a start while the lock is on, and when the app
 * comes back after it stayed in the background for the lock's timeout. Setting the code does not
 * lock the app the user is using.
 */
@Singleton
class LockCodeTimeManager @Inject constructor(
    @ApplicationScope private val appCoroutineScope: CoroutineScope,
    private val currentScreenManager: CurrentScreenManager,
    private val observeAppLockConfigUseCase: ObserveAppLockConfigUseCase,
    private val globalDataStore: GlobalDataStore,
    private val currentTimestamp: () -> Long
) {
    private val isLocked = MutableStateFlow(globalDataStore.isAppLockPasscodeSet())

    init {
        appCoroutineScope.launch(Dispatchers.Main) {
            combine(currentScreenManager.isAppVisibleFlow(), observeAppLockConfigUseCase(), ::Pair)
                .collectLatest { (isVisible, config) ->
                    when {
                        config is AppLockConfig.Disabled -> isLocked.value = false
                        // a timeout in the background that the app does not come back from in time locks it
                        !isVisible -> {
                            delay(config.timeout)
                            isLocked.value = true
                        }
                    }
                }
        }
    }

    /** Whether the app waits for its lock code. */
    fun isAppLocked(): StateFlow<Boolean> = isLocked.asStateFlow()

    /** The right code (or biometrics) was given. */
    fun appUnlocked() {
        isLocked.value = false
    }
}
