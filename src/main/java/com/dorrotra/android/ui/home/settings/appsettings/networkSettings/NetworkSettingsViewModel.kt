package com.dorrotra.android.ui.home.settings.appsettings.networkSettings

import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase
import com.dorrotra.kalium.logic.feature.user.webSocketStatus.ObservePersistentWebSocketConnectionStatusUseCase
import com.dorrotra.kalium.logic.feature.user.webSocketStatus.PersistPersistentWebSocketConnectionStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NetworkSettingsViewModel @Inject constructor(
    private val persistPersistentWebSocketConnectionStatusUseCase: PersistPersistentWebSocketConnectionStatusUseCase,
    private val observePersistentWebSocketConnectionStatusUseCase: ObservePersistentWebSocketConnectionStatusUseCase,
    private val currentSessionUseCase: CurrentSessionUseCase
) : ViewModel()
