/*
 * Holds the state of one client's page and carries out its removal. State stays at its defaults
 * until observeDevice runs: it fetches the MLS identity for the current user's clients and
 * collects the client's details, which also reveal removal when the client disappears. Removal
 * starts in onRemoveDeviceClicked and goes either straight to deletion or through the password
 * dialog and onRemoveDeviceConfirmed to removeDevice, which maps the result onto flags. Every
 * change replaces the whole DeviceDetailsState by copy.
 */
package com.dorrotra.android.ui.settings.devices

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.destinations.DeviceDetailsScreenDestination
import com.dorrotra.crypto.uniffi.WireIdentity
import com.dorrotra.kalium.logic.data.client.Client
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.client.ClientFingerprintUseCase
import com.dorrotra.kalium.logic.feature.client.DeleteClientParam
import com.dorrotra.kalium.logic.feature.client.DeleteClientResult
import com.dorrotra.kalium.logic.feature.client.DeleteClientUseCase
import com.dorrotra.kalium.logic.feature.client.ObserveClientDetailsUseCase
import com.dorrotra.kalium.logic.feature.client.UpdateClientVerificationStatusUseCase
import com.dorrotra.kalium.logic.feature.debug.BreakSessionUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetMLSClientIdentityUseCase
import com.dorrotra.kalium.logic.feature.user.IsE2EIEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.IsPasswordRequiredUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveUserInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** What a device's page shows: the client, its end-to-end identity where it has one, whether it may be removed from here, and the removal's progress. */
data class DeviceDetailsState(
    val device: Client? = null,
    val identity: WireIdentity? = null,
    val canBeRemoved: Boolean = false,
    val isAskingForPassword: Boolean = false,
    val invalidPassword: Boolean = false,
    val removed: Boolean = false,
    val failed: Boolean = false
)

/** A client's details; a client of the account's own other than this device's can be removed, with the password where the account has one. */
@HiltViewModel
class DeviceDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val currentUserId: QualifiedID,
    private val deleteClientUseCase: DeleteClientUseCase,
    private val observeClientDetailsUseCase: ObserveClientDetailsUseCase,
    private val isPasswordRequired: IsPasswordRequiredUseCase,
    private val fingerprintUseCase: ClientFingerprintUseCase,
    private val updateClientVerificationStatusUseCase: UpdateClientVerificationStatusUseCase,
    private val observeUserInfoUseCase: ObserveUserInfoUseCase,
    private val getMLSClientIdentityUseCase: GetMLSClientIdentityUseCase,
    private val breakSessionUseCase: BreakSessionUseCase,
    private val isE2EIEnabledUseCase: IsE2EIEnabledUseCase
) : ViewModel() {
    /**
     * Read from the saved state on first use: user id, client id, and whether it is this device's
     * own client.
     */
    private val navArgs by lazy { DeviceDetailsScreenDestination.argsFrom(savedStateHandle) }

    /**
     * Compose state, so each assignment redraws its readers; only this class writes it.
     */
    var state by mutableStateOf(DeviceDetailsState())
        private set

    /**
     * The dialog's password text; it is read only when removal is confirmed.
     */
    val passwordTextState = TextFieldState()

    /** Observes the client; its page lives as long as the client does. */
    fun observeDevice() {
        // Another user's client, or this device's own client (isSelfClient true), gives false.
        val canBeRemoved = navArgs.userId == currentUserId && !navArgs.isSelfClient
        if (navArgs.userId == currentUserId) {
            // Fetched once, not observed, and only for the current user's clients; for others
            // identity stays null and the screen shows not activated.
            viewModelScope.launch { state = state.copy(identity = getMLSClientIdentityUseCase(navArgs.clientId)) }
        }
        viewModelScope.launch {
            // canBeRemoved is only written here, so it shows once a client emission arrives.
            // removed turns true only when a loaded client becomes null, so a first null emission
            // does not count.
            observeClientDetailsUseCase(navArgs.userId, navArgs.clientId).collect { device ->
                state = state.copy(device = device, canBeRemoved = canBeRemoved, removed = device == null && state.device != null)
            }
        }
    }

    /** "Remove": asks for the password first where the account has one. */
    fun onRemoveDeviceClicked() {
        // Any result other than Success counts as password required, so a failure of the check
        // leads to asking.
        val passwordRequired = (isPasswordRequired() as? IsPasswordRequiredUseCase.Result.Success)?.value ?: true
        // Opening the dialog clears an earlier invalid-password mark; without a password, deletion
        // runs at once with null.
        if (passwordRequired) state = state.copy(isAskingForPassword = true, invalidPassword = false) else removeDevice(null)
    }

    /**
     * Leaves the typed text and invalidPassword as they are; the next click clears
     * invalidPassword.
     */
    fun onRemoveDeviceDismissed() {
        state = state.copy(isAskingForPassword = false)
    }

    /**
     * Sends the field's current text, which may be empty.
     */
    fun onRemoveDeviceConfirmed() = removeDevice(passwordTextState.text.toString())

    /**
     * Deletes the client named in the nav args. Success closes the dialog and marks removed, which
     * makes the screen leave; invalid credentials keep the dialog with an error; a password demand
     * (for example, after trying with null) opens the dialog; a generic failure closes it and
     * marks failed.
     */
    private fun removeDevice(password: String?) {
        viewModelScope.launch {
            // The copy is taken after the call returns, so changes the observer made meanwhile are
            // kept.
            state = when (deleteClientUseCase(DeleteClientParam(password, navArgs.clientId))) {
                DeleteClientResult.Success -> state.copy(isAskingForPassword = false, removed = true)
                DeleteClientResult.Failure.InvalidCredentials -> state.copy(invalidPassword = true)
                DeleteClientResult.Failure.PasswordAuthRequired -> state.copy(isAskingForPassword = true)
                is DeleteClientResult.Failure.Generic -> state.copy(isAskingForPassword = false, failed = true)
            }
        }
    }
}
