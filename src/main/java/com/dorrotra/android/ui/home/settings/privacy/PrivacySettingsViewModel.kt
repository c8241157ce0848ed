/*
 * Combines four observed settings and the analytics configuration into one PrivacySettingsState.
 * Three switches are written through persist use cases on the IO dispatcher, and the usage-data
 * flag goes directly to the user data store. Writes return nothing to the screen, so new values
 * reach it only through the combined flow.
 */
package com.dorrotra.android.ui.home.settings.privacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.android.ui.analytics.AnalyticsConfiguration
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.user.SelfServerConfigUseCase
import com.dorrotra.kalium.logic.feature.user.readReceipts.ObserveReadReceiptsEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.readReceipts.PersistReadReceiptsStatusConfigUseCase
import com.dorrotra.kalium.logic.feature.user.screenshotCensoring.ObserveScreenshotCensoringConfigUseCase
import com.dorrotra.kalium.logic.feature.user.screenshotCensoring.PersistScreenshotCensoringConfigUseCase
import com.dorrotra.kalium.logic.feature.user.typingIndicator.ObserveTypingIndicatorEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.typingIndicator.PersistTypingIndicatorStatusConfigUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The account's privacy switches: read receipts, typing indicator, screenshot censoring, anonymous usage data. */
@HiltViewModel
class PrivacySettingsViewModel @Inject constructor(
    private val dispatchersProvider: DispatcherProvider,
    private val persistReadReceiptsStatusConfig: PersistReadReceiptsStatusConfigUseCase,
    private val observeReadReceiptsEnabled: ObserveReadReceiptsEnabledUseCase,
    private val persistScreenshotCensoringConfig: PersistScreenshotCensoringConfigUseCase,
    private val observeScreenshotCensoringConfig: ObserveScreenshotCensoringConfigUseCase,
    private val persistTypingIndicatorStatusConfig: PersistTypingIndicatorStatusConfigUseCase,
    private val observeTypingIndicatorEnabled: ObserveTypingIndicatorEnabledUseCase,
    private val analyticsEnabled: AnalyticsConfiguration,
    private val selfServerConfig: SelfServerConfigUseCase,
    private val dataStore: UserDataStore
) : ViewModel() {

    /**
     * combine emits only after all four flows have produced a value, then again on any change, and
     * the default state stands until then.
     */
    val state: StateFlow<PrivacySettingsState> = combine(
        observeReadReceiptsEnabled(),
        observeTypingIndicatorEnabled(),
        observeScreenshotCensoringConfig(),
        dataStore.isAnonymousUsageDataEnabled
    ) { readReceipts, typing, censoring, analytics ->
        PrivacySettingsState(readReceipts, typing, censoring, analyticsEnabled.isEnabled, analytics == true)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PrivacySettingsState())

    fun setReadReceiptsState(enabled: Boolean) = persist { persistReadReceiptsStatusConfig(enabled) }

    fun setTypingIndicatorState(enabled: Boolean) = persist { persistTypingIndicatorStatusConfig(enabled) }

    fun setScreenshotCensoringConfig(enabled: Boolean) = persist { persistScreenshotCensoringConfig(enabled) }

    /**
     * Not wrapped in persist, so the data store call is made directly from the caller.
     */
    fun setAnonymousUsageDataEnabled(enabled: Boolean) = dataStore.setIsAnonymousAnalyticsEnabled(enabled)

    /**
     * Launched in viewModelScope and switched to IO. The result of write is ignored, and the work
     * stops if the scope is cleared.
     */
    private fun persist(write: suspend () -> Unit) {
        viewModelScope.launch { withContext(dispatchersProvider.io()) { write() } }
    }
}

/**
 * These defaults show before the first combined emission: receipts and typing on, censoring off,
 * analytics hidden, usage data off.
 */
data class PrivacySettingsState(
    val areReadReceiptsEnabled: Boolean = true,
    val isTypingIndicatorEnabled: Boolean = true,
    val screenshotCensoringEnabled: Boolean = false,
    val isAnalyticsAvailable: Boolean = false,
    val isAnonymousUsageDataEnabled: Boolean = false
)
