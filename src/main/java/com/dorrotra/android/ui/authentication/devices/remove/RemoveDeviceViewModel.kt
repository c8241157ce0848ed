/*
 * Runs the client-limit step: on creation it loads the account's clients from the backend, then
 * deletes the chosen client and, once that succeeds, registers this device's client with the same
 * password. State is replaced as a whole by copy, so the screen redraws on every step. The
 * expected order is onItemClicked, which stores the client in removing, then onRemoveConfirmed,
 * which reads it; onRemoveDismissed clears it.
 */
package com.dorrotra.android.ui.authentication.devices.remove

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.android.ui.destinations.InitialSyncScreenDestination
import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.logic.data.client.Client
import com.dorrotra.kalium.logic.feature.client.DeleteClientParam
import com.dorrotra.kalium.logic.feature.client.DeleteClientResult
import com.dorrotra.kalium.logic.feature.client.DeleteClientUseCase
import com.dorrotra.kalium.logic.feature.client.FetchSelfClientsFromRemoteUseCase
import com.dorrotra.kalium.logic.feature.client.GetOrRegisterClientUseCase
import com.dorrotra.kalium.logic.feature.client.RegisterClientParam
import com.dorrotra.kalium.logic.feature.client.RegisterClientResult
import com.dorrotra.kalium.logic.feature.client.SelfClientsResult
import com.dorrotra.kalium.logic.feature.user.IsPasswordRequiredUseCase
import com.ramcosta.composedestinations.spec.Direction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** What the remove-device step shows: the account's clients, the one being removed, and why the last try failed. */
data class RemoveDeviceState(
    val clients: List<Client> = emptyList(),
    val removing: Client? = null,
    val isPasswordRequired: Boolean = true,
    val invalidPassword: Boolean = false,
    val failure: CoreFailure? = null
)

/**
 * At the client limit: lists the account's clients; removing one (with the password where the
 * account has one) makes room, and this device's client is registered.
 */
@HiltViewModel
class RemoveDeviceViewModel @Inject constructor(
    private val fetchSelfClientsFromRemote: FetchSelfClientsFromRemoteUseCase,
    private val deleteClientUseCase: DeleteClientUseCase,
    private val registerClientUseCase: GetOrRegisterClientUseCase,
    private val isPasswordRequired: IsPasswordRequiredUseCase,
    private val userDataStore: UserDataStore
) : ViewModel() {

    /**
     * Only this class writes it; every change is a new RemoveDeviceState copy, which the screen
     * reads during composition.
     */
    var state by mutableStateOf(RemoveDeviceState())
        private set

    val passwordTextState = TextFieldState()

    init {
        viewModelScope.launch {
            // Loads once per view model; on failure the list stays empty and the failure is shown
            // instead.
            state = when (val result = fetchSelfClientsFromRemote()) {
                is SelfClientsResult.Success -> state.copy(clients = result.clients)
                is SelfClientsResult.Failure -> state.copy(failure = result.genericFailure)
            }
        }
    }

    /** "Remove" on a client: asks for the password first where the account has one. */
    fun onItemClicked(client: Client, onNext: (Direction) -> Unit) {
        // Any result other than Success counts as needing a password, so an error from the use
        // case shows the dialog instead of removing without one.
        val passwordRequired = (isPasswordRequired() as? IsPasswordRequiredUseCase.Result.Success)?.value ?: true
        // invalidPassword is reset so a wrong password typed for an earlier client does not show
        // in the new dialog.
        state = state.copy(removing = client, isPasswordRequired = passwordRequired, invalidPassword = false)
        // No password needed: removes at once, and no dialog appears because isPasswordRequired is
        // false.
        if (!passwordRequired) onRemoveConfirmed(onNext)
    }

    fun onRemoveDismissed() {
        state = state.copy(removing = null)
    }

    /** Removes the chosen client, then registers this device's client; [onNext] goes on to the initial sync. */
    fun onRemoveConfirmed(onNext: (Direction) -> Unit) {
        // Nothing chosen, for example after the dialog was dismissed: returns without doing
        // anything.
        val client = state.removing ?: return
        // The password is null when none is required, so both the delete and the register calls
        // get none; the text is read at confirm time, so the last value typed is used.
        val password = passwordTextState.text.toString().takeIf { state.isPasswordRequired }
        viewModelScope.launch {
            // Registration runs only after the deletion succeeds, so that one client slot has been
            // freed first.
            when (val deleted = deleteClientUseCase(DeleteClientParam(password, client.id))) {
                DeleteClientResult.Success -> when (val registered = registerClientUseCase(RegisterClientParam(password))) {
                    is RegisterClientResult.Success -> onNext(InitialSyncScreenDestination)
                    // The chosen client is already deleted at this point, so every registration
                    // failure drops it from the list and clears removing. A wrong password here
                    // therefore closes the dialog while still setting invalidPassword.
                    RegisterClientResult.Failure.InvalidCredentials ->
                        state = state.copy(clients = state.clients - client, removing = null, invalidPassword = true)
                    is RegisterClientResult.Failure.Generic ->
                        state = state.copy(clients = state.clients - client, removing = null, failure = registered.genericFailure)
                    else -> state = state.copy(clients = state.clients - client, removing = null)
                }

                // A failed deletion leaves removing and the list as they were, so the dialog stays
                // open and flags the password as wrong.
                DeleteClientResult.Failure.InvalidCredentials, DeleteClientResult.Failure.PasswordAuthRequired -> state = state.copy(invalidPassword = true)
                is DeleteClientResult.Failure.Generic -> state = state.copy(failure = deleted.genericFailure)
            }
        }
    }
}
