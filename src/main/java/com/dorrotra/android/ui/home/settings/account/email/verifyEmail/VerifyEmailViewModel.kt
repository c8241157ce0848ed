package com.dorrotra.android.ui.home.settings.account.email.verifyEmail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.user.UpdateEmailUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VerifyEmailViewModel @Inject constructor(
    private val updateEmail: UpdateEmailUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
