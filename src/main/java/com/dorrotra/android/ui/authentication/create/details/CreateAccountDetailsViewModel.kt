package com.dorrotra.android.ui.authentication.create.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CreateAccountDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val validatePasswordUseCase: ValidatePasswordUseCase
) : ViewModel()
