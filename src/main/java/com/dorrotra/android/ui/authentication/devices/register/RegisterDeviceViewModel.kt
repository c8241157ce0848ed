package com.dorrotra.android.ui.authentication.devices.register

import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.kalium.logic.feature.auth.verification.RequestSecondFactorVerificationCodeUseCase
import com.dorrotra.kalium.logic.feature.client.GetOrRegisterClientUseCase
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.IsPasswordRequiredUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RegisterDeviceViewModel @Inject constructor(
    private val registerClientUseCase: GetOrRegisterClientUseCase,
    private val isPasswordRequired: IsPasswordRequiredUseCase,
    private val userDataStore: UserDataStore,
    private val getSelfUser: GetSelfUserUseCase,
    private val requestSecondFactorVerificationCodeUseCase: RequestSecondFactorVerificationCodeUseCase
) : ViewModel()
