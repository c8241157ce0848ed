package com.dorrotra.android.ui.settings.devices

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.client.ClientFingerprintUseCase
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
) : ViewModel()
