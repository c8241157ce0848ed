/*
 * Turns the stored app-lock passcode stream into a stream of lock settings. A null passcode maps
 * to Disabled and any other value to Enabled, and both carry the same fixed 60-second timeout.
 * Each passcode the global data store emits yields one new config.
 */
package com.dorrotra.android.feature

import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.kalium.logic.CoreLogic
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether the app lock is on (the user set a code) and after how long in the background it locks. */
class ObserveAppLockConfigUseCase @Inject constructor(
    private val globalDataStore: GlobalDataStore,
    private val coreLogic: CoreLogic
) {
    /**
     * The timeout does not depend on the passcode; only the Enabled/Disabled choice does.
     */
    operator fun invoke(): Flow<AppLockConfig> = globalDataStore.getAppLockPasscodeFlow().map { passcode ->
        if (passcode == null) AppLockConfig.Disabled(DEFAULT_APP_LOCK_TIMEOUT) else AppLockConfig.Enabled(DEFAULT_APP_LOCK_TIMEOUT)
    }

    companion object {
        val DEFAULT_APP_LOCK_TIMEOUT: Duration = 60.seconds
    }
}

/**
 * Sealed, so a when over the config needs only these two cases; timeout sits on the base so
 * callers can read it without checking which.
 */
sealed class AppLockConfig(open val timeout: Duration) {
    data class Disabled(override val timeout: Duration) : AppLockConfig(timeout)
    data class Enabled(override val timeout: Duration) : AppLockConfig(timeout)
}
