/*
 * Picks the current account's persistent websocket flag out of the statuses of all accounts, and
 * persists a new value through its use case.
 */
package com.dorrotra.android.ui.home.settings.appsettings.networkSettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase
import com.dorrotra.kalium.logic.feature.user.webSocketStatus.ObservePersistentWebSocketConnectionStatusUseCase
import com.dorrotra.kalium.logic.feature.user.webSocketStatus.PersistPersistentWebSocketConnectionStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The current account's switch for a persistent connection to the backend's websocket. */
@HiltViewModel
class NetworkSettingsViewModel @Inject constructor(
    private val persistPersistentWebSocketConnectionStatusUseCase: PersistPersistentWebSocketConnectionStatusUseCase,
    private val observePersistentWebSocketConnectionStatusUseCase: ObservePersistentWebSocketConnectionStatusUseCase,
    private val currentSessionUseCase: CurrentSessionUseCase
) : ViewModel() {

    /**
     * Re-evaluated on every emission of the status list, reading the session anew each time.
     */
    val isPersistentWebSocketEnabled: StateFlow<Boolean> = observePersistentWebSocketConnectionStatusUseCase().map { statuses ->
        val current = (currentSessionUseCase() as? CurrentSessionResult.Success)?.accountInfo?.userId
        // Takes the first status whose userId equals the session's, and none gives false. For
        // example, statuses A on and B off with session C yield false.
        statuses.firstOrNull { it.userId == current }?.isPersistentWebSocketEnabled ?: false
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun setWebSocketState(enabled: Boolean) {
        // Only the flag is passed. The switch updates once the observed statuses emit the change.
        viewModelScope.launch { persistPersistentWebSocketConnectionStatusUseCase(enabled) }
    }
}
