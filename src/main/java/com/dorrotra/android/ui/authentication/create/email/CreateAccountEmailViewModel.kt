package com.dorrotra.android.ui.authentication.create.email

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.feature.auth.ValidateEmailUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CreateAccountEmailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val validateEmail: ValidateEmailUseCase,
    private val coreLogic: CoreLogic
) : ViewModel()
