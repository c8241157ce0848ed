/*
 * Runs a small state machine for account deletion. A tap moves Idle to Asking, dismissal moves
 * back to Idle, and confirmation leads to ConfirmationSent or Failed once the delete call returns.
 * The screen draws its dialog and outcome text from this state.
 */
package com.dorrotra.android.ui.home.settings.account.deleteAccount

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.kalium.logic.feature.user.DeleteAccountResult
import com.dorrotra.kalium.logic.feature.user.DeleteAccountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Deleting the account: asked first, then requested from the backend, which asks its owner to confirm by email. */
@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val deleteAccount: DeleteAccountUseCase
) : ViewModel() {

    var state by mutableStateOf(DeleteAccountState.Idle)
        private set

    fun onDeleteAccountClicked() {
        state = DeleteAccountState.Asking
    }

    fun onDeleteAccountDialogDismissed() {
        state = DeleteAccountState.Idle
    }

    fun onDeleteAccountConfirmed() {
        viewModelScope.launch {
            // The state stays Asking while the call runs and is replaced only when the result
            // comes back, so the screen's dialog remains open in the meantime.
            state = when (deleteAccount()) {
                DeleteAccountResult.Success -> DeleteAccountState.ConfirmationSent
                is DeleteAccountResult.Failure -> DeleteAccountState.Failed
            }
        }
    }
}

enum class DeleteAccountState { Idle, Asking, ConfirmationSent, Failed }
