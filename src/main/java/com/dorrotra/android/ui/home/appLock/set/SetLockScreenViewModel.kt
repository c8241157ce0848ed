/*
 * Keeps state in step with the typed code and rechecks the code against the password rules on
 * every edit. On Continue it stores lockCodeHash of the code on the IO dispatcher, then sets done.
 * The screen reads state to enable its button and to know when to leave. State is always replaced
 * whole through copy, so each field keeps its last value until the next change.
 */
package com.dorrotra.android.ui.home.appLock.set

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.feature.ObserveAppLockConfigUseCase
import com.dorrotra.android.ui.home.appLock.lockCodeHash
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.applock.MarkTeamAppLockStatusAsNotifiedUseCase
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import com.dorrotra.kalium.logic.feature.featureConfig.ObserveIsAppLockEditableUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Sets the app lock's code: it must be as strong as a password, and only its hash is kept. */
@HiltViewModel
class SetLockScreenViewModel @Inject constructor(
    private val validatePassword: ValidatePasswordUseCase,
    private val globalDataStore: GlobalDataStore,
    private val dispatchers: DispatcherProvider,
    private val observeAppLockConfig: ObserveAppLockConfigUseCase,
    private val observeIsAppLockEditable: ObserveIsAppLockEditableUseCase,
    private val markTeamAppLockStatusAsNotified: MarkTeamAppLockStatusAsNotifiedUseCase
) : ViewModel() {

    /**
     * The field state lives as long as the view model, so the typed code outlives recomposition
     * and the init collector can watch it.
     */
    val passwordTextState = TextFieldState()

    var state by mutableStateOf(SetLockCodeViewState())
        private set

    init {
        // snapshotFlow emits the text once at start and again after each change, so password and
        // isPasswordValid follow the field. The collection ends with viewModelScope.
        viewModelScope.launch { snapshotFlow { passwordTextState.text.toString() }.collect(::onPasswordChanged) }
    }

    private fun onPasswordChanged(password: String) {
        state = state.copy(password = password, isPasswordValid = validatePassword(password).isValid)
    }

    fun onContinue() {
        // A code that fails validation returns here, so nothing is stored even if this is called
        // while the button is disabled.
        if (!state.isPasswordValid) return
        viewModelScope.launch {
            // The store write completes before done is set, so the screen navigates back only
            // after the hash is saved. A write that throws leaves done false.
            withContext(dispatchers.io()) { globalDataStore.setUserAppLock(lockCodeHash(state.password)) }
            state = state.copy(done = true)
        }
    }
}

/**
 * Starts with an empty, invalid code, so Continue stays disabled until the field first holds a
 * valid code.
 */
data class SetLockCodeViewState(val password: String = "", val isPasswordValid: Boolean = false, val done: Boolean = false)
