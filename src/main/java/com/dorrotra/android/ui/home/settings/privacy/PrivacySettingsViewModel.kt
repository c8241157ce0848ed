package com.dorrotra.android.ui.home.settings.privacy

import androidx.lifecycle.ViewModel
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
) : ViewModel()
