package com.dorrotra.android.ui.settings.devices.e2ei

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class E2eiCertificateDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getSelf: GetSelfUserUseCase
) : ViewModel()
