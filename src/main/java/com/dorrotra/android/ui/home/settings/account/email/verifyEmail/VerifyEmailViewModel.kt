package com.dorrotra.android.ui.home.settings.account.email.verifyEmail

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.destinations.VerifyEmailScreenDestination
import com.dorrotra.kalium.logic.feature.user.UpdateEmailResult
import com.dorrotra.kalium.logic.feature.user.UpdateEmailUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The change of email's second step: the code sent to the new email makes it the account's; the code can be sent again. */
@HiltViewModel
class VerifyEmailViewModel @Inject constructor(
    private val updateEmail: UpdateEmailUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    val newEmail: String by lazy { VerifyEmailScreenDestination.argsFrom(savedStateHandle).newEmail }

    val codeTextState = TextFieldState()

    var error by mutableStateOf<UpdateEmailResult.Failure?>(null)
        private set

    /** Verifies the code; [onVerified] goes back to the account's page. */
    fun onVerifyClicked(onVerified: () -> Unit) {
        viewModelScope.launch {
            when (val result = updateEmail(newEmail, codeTextState.text.trim().toString())) {
                is UpdateEmailResult.Success -> onVerified()
                is UpdateEmailResult.Failure -> error = result
            }
        }
    }

    /** Has a new code sent to the new email. */
    fun onResendClicked() {
        viewModelScope.launch { error = updateEmail(newEmail) as? UpdateEmailResult.Failure }
    }
}
