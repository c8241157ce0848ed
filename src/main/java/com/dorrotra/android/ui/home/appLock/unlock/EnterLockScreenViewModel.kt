/*
 * Mirrors the typed code into state. On Continue it compares lockCodeHash of the code with the
 * first value of the stored passcode flow, read on the IO dispatcher. A match tells
 * LockCodeTimeManager the app is unlocked and then sets done; anything else sets error, which the
 * next edit clears.
 */
package com.dorrotra.android.ui.home.appLock.unlock

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.ui.home.appLock.LockCodeTimeManager
import com.dorrotra.android.ui.home.appLock.lockCodeHash
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Unlocks the app when the code typed has the hash of the code that was set. */
@HiltViewModel
class EnterLockScreenViewModel @Inject constructor(
    private val validatePassword: ValidatePasswordUseCase,
    private val globalDataStore: GlobalDataStore,
    private val dispatchers: DispatcherProvider,
    private val lockCodeTimeManager: LockCodeTimeManager
) : ViewModel() {

    val passwordTextState = TextFieldState()

    var state by mutableStateOf(EnterLockCodeViewState())
        private set

    init {
        viewModelScope.launch { snapshotFlow { passwordTextState.text.toString() }.collect(::onPasswordChanged) }
    }

    private fun onPasswordChanged(password: String) {
        // Clearing error on every change hides the wrong-code message as soon as the user edits.
        state = state.copy(password = password, error = false)
    }

    fun onContinue() {
        viewModelScope.launch {
            // first() takes the stored value as it is at the moment of the check and stops
            // collecting, so a later change of the stored code does not rerun the comparison.
            val expected = withContext(dispatchers.io()) { globalDataStore.getAppLockPasscodeFlow().first() }
            if (expected == lockCodeHash(state.password)) {
                // appUnlocked runs before done is set, so the unlock is recorded before the screen
                // navigates away.
                lockCodeTimeManager.appUnlocked()
                state = state.copy(done = true)
            } else {
                state = state.copy(error = true)
            }
        }
    }
}

data class EnterLockCodeViewState(val password: String = "", val error: Boolean = false, val done: Boolean = false)
