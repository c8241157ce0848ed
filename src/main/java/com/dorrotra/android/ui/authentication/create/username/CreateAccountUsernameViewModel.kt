package com.dorrotra.android.ui.authentication.create.username

import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleUseCase
import com.dorrotra.kalium.logic.feature.user.SetUserHandleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CreateAccountUsernameViewModel @Inject constructor(
    private val validateUserHandleUseCase: ValidateUserHandleUseCase,
    private val setUserHandleUseCase: SetUserHandleUseCase
) : ViewModel()
