/*
 * Keeps the account's clients split into this device and the rest. init starts two independent
 * coroutines. One combines the stored client list with the current client id and splits again
 * whenever either changes. The other asks the backend once and records only whether that failed;
 * its result is not used directly here.
 */
package com.dorrotra.android.ui.settings.devices

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.kalium.logic.data.client.Client
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.client.FetchSelfClientsFromRemoteUseCase
import com.dorrotra.kalium.logic.feature.client.ObserveClientsByUserIdUseCase
import com.dorrotra.kalium.logic.feature.client.ObserveCurrentClientIdUseCase
import com.dorrotra.kalium.logic.feature.client.SelfClientsResult
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetUserE2eiCertificatesUseCase
import com.dorrotra.kalium.logic.feature.user.IsE2EIEnabledUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** The account's devices: this one, then the others; and whether the backend's list could not be had. */
data class SelfDevicesState(val currentDevice: Client? = null, val otherDevices: List<Client> = emptyList(), val loadingFailed: Boolean = false)

/** The account's clients as the backend lists them (stored in its database, observed from there). */
@HiltViewModel
class SelfDevicesViewModel @Inject constructor(
    val currentAccountId: QualifiedID,
    private val fetchSelfClientsFromRemoteUseCase: FetchSelfClientsFromRemoteUseCase,
    private val observeClientListUseCase: ObserveClientsByUserIdUseCase,
    private val currentClientIdUseCase: ObserveCurrentClientIdUseCase,
    private val getUserE2eiCertificatesUseCase: GetUserE2eiCertificatesUseCase,
    private val isE2EIEnabledUseCase: IsE2EIEnabledUseCase
) : ViewModel() {

    var state by mutableStateOf(SelfDevicesState())
        private set

    /**
     * Both launches run in viewModelScope and stop when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            // combine waits for both flows to emit once. partition puts matching ids first: ids
            // [A, B, C] with current B give ([B], [A, C]); with no match, currentDevice becomes
            // null and every client counts as other.
            combine(observeClientListUseCase(currentAccountId), currentClientIdUseCase()) { clients, currentClientId ->
                clients.partition { it.id == currentClientId }
            }.collect { (current, others) -> state = state.copy(currentDevice = current.firstOrNull(), otherDevices = others) }
        }
        viewModelScope.launch {
            // Only a Failure sets the flag, and nothing here clears it again.
            if (fetchSelfClientsFromRemoteUseCase() is SelfClientsResult.Failure) state = state.copy(loadingFailed = true)
        }
    }
}
