package com.dorrotra.android.ui.authentication.devices.remove

import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.kalium.logic.feature.client.DeleteClientUseCase
import com.dorrotra.kalium.logic.feature.client.FetchSelfClientsFromRemoteUseCase
import com.dorrotra.kalium.logic.feature.client.GetOrRegisterClientUseCase
import com.dorrotra.kalium.logic.feature.user.IsPasswordRequiredUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RemoveDeviceViewModel @Inject constructor(
    private val fetchSelfClientsFromRemote: FetchSelfClientsFromRemoteUseCase,
    private val deleteClientUseCase: DeleteClientUseCase,
    private val registerClientUseCase: GetOrRegisterClientUseCase,
    private val isPasswordRequired: IsPasswordRequiredUseCase,
    private val userDataStore: UserDataStore
) : ViewModel()
