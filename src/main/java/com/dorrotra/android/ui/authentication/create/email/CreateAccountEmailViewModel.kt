/*
 * Drives the first step of account creation. It checks the typed email locally, then, on the
 * chosen backend, refuses personal accounts whose email domain is claimed by an organisation, and
 * otherwise asks the backend for an activation code. The outcome goes into error or
 * claimedDomainDialog, which the screen reads. The screen is told to move on only through the
 * onCodeSent callback. The backend comes from the navigation arguments saved for this destination.
 */
package com.dorrotra.android.ui.authentication.create.email

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.authentication.create.common.CreateAccountFlowType
import com.dorrotra.android.ui.authentication.login.DomainClaimedByOrg
import com.dorrotra.android.ui.common.visbility.VisibilityState
import com.dorrotra.android.ui.destinations.CreateAccountEmailScreenDestination
import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import com.dorrotra.kalium.logic.feature.auth.GetDomainRegistrationUseCase
import com.dorrotra.kalium.logic.feature.auth.ValidateEmailUseCase
import com.dorrotra.kalium.logic.feature.auth.register.RequestActivationCodeResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Why the email step cannot go on. */
sealed interface CreateAccountEmailError {
    /**
     * Set both by the local check and by the backend's answer.
     */
    data object InvalidEmail : CreateAccountEmailError
    data object AlreadyInUse : CreateAccountEmailError
    /**
     * Carries the backend's failure so the screen can show its message.
     */
    data class Generic(val failure: CoreFailure) : CreateAccountEmailError
}

/** The account creation's first step: the email, to which the backend sends the activation code. */
@HiltViewModel
class CreateAccountEmailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val validateEmail: ValidateEmailUseCase,
    private val coreLogic: CoreLogic
) : ViewModel() {
    /**
     * Lazy, so the arguments are read from the saved state on first use rather than at
     * construction.
     */
    val navArgs by lazy { CreateAccountEmailScreenDestination.argsFrom(savedStateHandle) }
    /**
     * A null custom config falls back to ServerConfig.DEFAULT, so every request goes to some
     * backend.
     */
    val serverConfig: ServerConfig.Links get() = navArgs.customServerConfig ?: ServerConfig.DEFAULT
    val emailTextState = TextFieldState()

    var error by mutableStateOf<CreateAccountEmailError?>(null)
        private set

    val email: String get() = emailTextState.text.trim().toString()

    /** Shows while the email's domain is claimed: an organisation signs its users in, so no personal account is made with it. */
    var claimedDomainDialog by mutableStateOf(VisibilityState<DomainClaimedByOrg>())


    /** Has the backend send the activation code to the email; [onCodeSent] goes on to the next step. */
    fun onEmailContinue(onCodeSent: () -> Unit) {
        // A locally invalid email never reaches the backend.
        if (!validateEmail(email)) {
            error = CreateAccountEmailError.InvalidEmail
            return
        }
        viewModelScope.launch {
            // Backend calls run in an authentication scope for the selected backend.
            val authentication = coreLogic.getAuthenticationScope(serverConfig)
            // The domain lookup runs only in the personal flow, because && short-circuits; the
            // team flow goes straight to requesting the code.
            if (navArgs.flowType == CreateAccountFlowType.CreatePersonalAccount &&
                authentication.getDomainRegistration(email) is GetDomainRegistrationUseCase.Result.SSO
            ) {
                claimedDomainDialog = VisibilityState(true, DomainClaimedByOrg.Claimed(email.substringAfter('@')))
                // No code is requested, and error keeps whatever it held before.
                return@launch
            }
            // On success, onCodeSent runs first and error is set to null afterwards; each failure
            // maps to the matching email error.
            error = when (val result = authentication.requestActivationCode(email)) {
                RequestActivationCodeResult.Success -> null.also { onCodeSent() }
                RequestActivationCodeResult.Failure.AlreadyInUse -> CreateAccountEmailError.AlreadyInUse
                RequestActivationCodeResult.Failure.InvalidEmail -> CreateAccountEmailError.InvalidEmail
                is RequestActivationCodeResult.Failure.Generic -> CreateAccountEmailError.Generic(result.failure)
            }
        }
    }
}
