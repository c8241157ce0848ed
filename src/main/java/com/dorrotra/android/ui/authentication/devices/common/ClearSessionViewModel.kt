package com.dorrotra.android.ui.authentication.devices.common

import androidx.lifecycle.ViewModel
import com.dorrotra.android.feature.AccountSwitchUseCase
import com.dorrotra.kalium.logic.feature.auth.LogoutUseCase
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase
import com.dorrotra.kalium.logic.feature.session.DeleteSessionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ClearSessionViewModel @Inject constructor(
    private val currentSession: CurrentSessionUseCase,
    private val deleteSession: DeleteSessionUseCase,
    private val switchAccount: AccountSwitchUseCase,
    private val logout: LogoutUseCase
) : ViewModel()
