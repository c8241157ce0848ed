/*
 * Runs the device reset behind the forgotten-lock-code screen as a small state machine over
 * ForgotLockCodeState. onResetDevice either opens the password step or resets at once, and
 * onPasswordConfirmed checks the typed text before calling resetDevice. resetDevice removes this
 * device's client and, on success, logs out the listed sessions and clears the stored lock
 * passcode. The screen reads state and passwordTextState, and every change goes through the
 * private setter here.
 */
package com.dorrotra.android.ui.home.appLock.forgot

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.datastore.UserDataStoreProvider
import com.dorrotra.android.feature.AccountSwitchUseCase
import com.dorrotra.android.notification.WireNotificationManager
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.logout.LogoutReason
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase
import com.dorrotra.kalium.logic.feature.client.DeleteClientParam
import com.dorrotra.kalium.logic.feature.client.DeleteClientResult
import com.dorrotra.kalium.logic.feature.client.DeleteClientUseCase
import com.dorrotra.kalium.logic.feature.client.ObserveCurrentClientIdUseCase
import com.dorrotra.kalium.logic.feature.session.GetAllSessionsResult
import com.dorrotra.kalium.logic.feature.session.GetSessionsUseCase
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.IsPasswordRequiredUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The reset's progress: the password asked for (and found wrong), the reset running, done or failed. */
data class ForgotLockCodeState(
    val isAskingForPassword: Boolean = false,
    val invalidPassword: Boolean = false,
    val isResetting: Boolean = false,
    val failed: Boolean = false,
    val done: Boolean = false
)

/**
 * A forgotten lock code resets the device: once the backend has checked the account's password by
 * removing this device's client, every account is logged out with its data deleted and the lock
 * code is forgotten.
 */
@HiltViewModel
class ForgotLockScreenViewModel @Inject constructor(
    private val coreLogic: CoreLogic,
    private val globalDataStore: GlobalDataStore,
    private val userDataStoreProvider: UserDataStoreProvider,
    private val notificationManager: WireNotificationManager,
    private val getSelf: GetSelfUserUseCase,
    private val isPasswordRequired: IsPasswordRequiredUseCase,
    private val validatePassword: ValidatePasswordUseCase,
    private val observeCurrentClientId: ObserveCurrentClientIdUseCase,
    private val deleteClient: DeleteClientUseCase,
    private val getSessions: GetSessionsUseCase,
    private val observeEstablishedCalls: ObserveEstablishedCallsUseCase,
    private val endCall: EndCallUseCase,
    private val accountSwitch: AccountSwitchUseCase
) : ViewModel() {

    var state by mutableStateOf(ForgotLockCodeState())
        private set

    val passwordTextState = TextFieldState()

    /** "Reset": asks for the password first where the account has one. */
    fun onResetDevice() {
        // When the check does not succeed, the password is asked for anyway, so an error never
        // skips the password step.
        val passwordRequired = (isPasswordRequired() as? IsPasswordRequiredUseCase.Result.Success)?.value ?: true
        if (passwordRequired) state = state.copy(isAskingForPassword = true, invalidPassword = false) else resetDevice(null)
    }

    fun onPasswordDialogDismissed() {
        state = state.copy(isAskingForPassword = false)
    }

    fun onPasswordConfirmed() {
        val password = passwordTextState.text.toString()
        // Text that validatePassword rejects never reaches deleteClient; the flag shows the error,
        // and the dialog stays open because isAskingForPassword is left true.
        if (validatePassword(password).isValid) resetDevice(password) else state = state.copy(invalidPassword = true)
    }

    private fun resetDevice(password: String?) {
        // The dialog flag is left as it is, so after a confirmed password the dialog stays up
        // while the reset runs.
        state = state.copy(isResetting = true, failed = false)
        viewModelScope.launch {
            // With no current client id there is nothing to remove, and the result counts as
            // success. For example, a device with no client still logs out its sessions and clears
            // the passcode.
            val removed = observeCurrentClientId().first()?.let { deleteClient(DeleteClientParam(password, it)) } ?: DeleteClientResult.Success
            state = when (removed) {
                DeleteClientResult.Success -> {
                    (getSessions() as? GetAllSessionsResult.Success)?.sessions?.forEach {
                        coreLogic.getSessionScope(it.userId).logout(LogoutReason.SELF_HARD_LOGOUT)
                    }
                    globalDataStore.clearAppLockPasscode()
                    // A fresh state resets every other flag, which also closes the password
                    // dialog.
                    ForgotLockCodeState(done = true)
                }

                // A rejected or missing password reopens the dialog with its error and enables the
                // button again.
                DeleteClientResult.Failure.InvalidCredentials, DeleteClientResult.Failure.PasswordAuthRequired ->
                    state.copy(isResetting = false, isAskingForPassword = true, invalidPassword = true)

                is DeleteClientResult.Failure.Generic -> ForgotLockCodeState(failed = true)
            }
        }
    }
}
