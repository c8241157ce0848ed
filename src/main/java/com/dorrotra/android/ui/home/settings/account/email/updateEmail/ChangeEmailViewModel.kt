package com.dorrotra.android.ui.home.settings.account.email.updateEmail

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.UpdateEmailResult
import com.dorrotra.kalium.logic.feature.user.UpdateEmailUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The self user's email, shown as it is; a new one is sent a verification code, which the next step asks for. */
@HiltViewModel
class ChangeEmailViewModel @Inject constructor(
    private val updateEmail: UpdateEmailUseCase,
    private val getSelf: GetSelfUserUseCase
) : ViewModel() {
    val textState = TextFieldState()

    var error by mutableStateOf<UpdateEmailResult.Failure?>(null)
        private set

    init {
        viewModelScope.launch { getSelf()?.email?.let(textState::setTextAndPlaceCursorAtEnd) }
    }

    /** Asks for the change: [onVerificationSent] goes on to the code with the new email, [onNoChange] back. */
    fun onSaveClicked(onVerificationSent: (String) -> Unit, onNoChange: () -> Unit) {
        val email = textState.text.trim().toString()
        viewModelScope.launch {
            when (val result = updateEmail(email)) {
                UpdateEmailResult.Success.VerificationEmailSent -> onVerificationSent(email)
                UpdateEmailResult.Success.NoChange, UpdateEmailResult.Success.EmailVerified -> onNoChange()
                is UpdateEmailResult.Failure -> error = result
            }
        }
    }
}
