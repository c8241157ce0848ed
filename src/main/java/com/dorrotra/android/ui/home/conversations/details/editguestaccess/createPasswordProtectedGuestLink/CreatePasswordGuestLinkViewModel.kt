package com.dorrotra.android.ui.home.conversations.details.editguestaccess.createPasswordProtectedGuestLink

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.feature.GenerateRandomPasswordUseCase
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.GenerateGuestRoomLinkUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CreatePasswordGuestLinkViewModel @Inject constructor(
    private val generateGuestRoomLink: GenerateGuestRoomLinkUseCase,
    private val validatePassword: ValidatePasswordUseCase,
    private val generateRandomPasswordUseCase: GenerateRandomPasswordUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
