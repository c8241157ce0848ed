/*
 * Registers this device as a client of the signed-in account. At construction it asks whether the
 * account needs a password, which decides whether the screen shows a password field. onContinue
 * sends the typed password only in that case. Success and the too-many-clients failure are
 * reported as a destination through the callback. Other failures are written into state for the
 * screen to show.
 */
package com.dorrotra.android.ui.authentication.devices.register

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.android.ui.destinations.InitialSyncScreenDestination
import com.dorrotra.android.ui.destinations.RemoveDeviceScreenDestination
import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.logic.feature.auth.verification.RequestSecondFactorVerificationCodeUseCase
import com.dorrotra.kalium.logic.feature.client.GetOrRegisterClientUseCase
import com.dorrotra.kalium.logic.feature.client.RegisterClientParam
import com.dorrotra.kalium.logic.feature.client.RegisterClientResult
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.IsPasswordRequiredUseCase
import com.ramcosta.composedestinations.spec.Direction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** What the register-device step shows: whether it asks for the password, and why the last try failed. */
data class RegisterDeviceState(val isPasswordRequired: Boolean = true, val invalidPassword: Boolean = false, val failure: CoreFailure? = null)

/** Registers this device's client of the signed-in account, with the password where the account has one. */
@HiltViewModel
class RegisterDeviceViewModel @Inject constructor(
    private val registerClientUseCase: GetOrRegisterClientUseCase,
    private val isPasswordRequired: IsPasswordRequiredUseCase,
    private val userDataStore: UserDataStore,
    private val getSelfUser: GetSelfUserUseCase,
    private val requestSecondFactorVerificationCodeUseCase: RequestSecondFactorVerificationCodeUseCase
) : ViewModel() {

    /**
     * Only a successful result's value is used; any other result counts as requiring a password,
     * so the field is shown when the answer is unknown.
     */
    var state by mutableStateOf(RegisterDeviceState((isPasswordRequired() as? IsPasswordRequiredUseCase.Result.Success)?.value ?: true))
        private set

    val passwordTextState = TextFieldState()

    /** Registers the client; [onNext] goes on to the initial sync, or to removing a client at the limit. */
    fun onContinue(onNext: (Direction) -> Unit) {
        // Read before launching, so the text at the moment of the tap is sent. It is null when no
        // password is required, so nothing typed is sent.
        val password = passwordTextState.text.toString().takeIf { state.isPasswordRequired }
        viewModelScope.launch {
            // copy keeps the other fields, so a generic failure and the invalid-password mark stay
            // set across later tries once set.
            when (val result = registerClientUseCase(RegisterClientParam(password))) {
                is RegisterClientResult.Success -> onNext(InitialSyncScreenDestination)
                // At the client limit, the user goes to remove a device instead of seeing an
                // error. A generic failure is stored in state; any other failure is shown as a
                // wrong password.
                RegisterClientResult.Failure.TooManyClients -> onNext(RemoveDeviceScreenDestination)
                is RegisterClientResult.Failure.Generic -> state = state.copy(failure = result.genericFailure)
                else -> state = state.copy(invalidPassword = true)
            }
        }
    }
}
