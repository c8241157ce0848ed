package com.dorrotra.android.ui.settings.devices

import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.client.FetchSelfClientsFromRemoteUseCase
import com.dorrotra.kalium.logic.feature.client.ObserveClientsByUserIdUseCase
import com.dorrotra.kalium.logic.feature.client.ObserveCurrentClientIdUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetUserE2eiCertificatesUseCase
import com.dorrotra.kalium.logic.feature.user.IsE2EIEnabledUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SelfDevicesViewModel @Inject constructor(
    private val currentAccountId: QualifiedID,
    private val fetchSelfClientsFromRemoteUseCase: FetchSelfClientsFromRemoteUseCase,
    private val observeClientListUseCase: ObserveClientsByUserIdUseCase,
    private val currentClientIdUseCase: ObserveCurrentClientIdUseCase,
    private val getUserE2eiCertificatesUseCase: GetUserE2eiCertificatesUseCase,
    private val isE2EIEnabledUseCase: IsE2EIEnabledUseCase
) : ViewModel()
