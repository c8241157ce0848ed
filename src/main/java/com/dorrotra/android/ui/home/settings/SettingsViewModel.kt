package com.dorrotra.android.ui.home.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.featureConfig.ObserveIsAppLockEditableUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val globalDataStore: GlobalDataStore,
    private val observeIsAppLockEditable: ObserveIsAppLockEditableUseCase,
    private val getSelf: ObserveSelfUserUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /** The app lock switch: on while a code is set; the user may turn it only where the lock is editable. */
    val state: StateFlow<SettingsState> =
        combine(globalDataStore.getAppLockPasscodeFlow(), observeIsAppLockEditable()) { passcode, editable ->
            SettingsState(isAppLockEnabled = passcode != null, isAppLockEditable = editable)
        }.flowOn(dispatchers.io()).stateIn(viewModelScope, SharingStarted.Eagerly, SettingsState())

    /** Turns the app lock off: its code is forgotten. Turning it on goes through setting a code. */
    fun disableAppLock() = globalDataStore.clearAppLockPasscode()
}

data class SettingsState(val isAppLockEnabled: Boolean = false, val isAppLockEditable: Boolean = false)
