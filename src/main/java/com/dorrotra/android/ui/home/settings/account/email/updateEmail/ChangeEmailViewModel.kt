package com.dorrotra.android.ui.home.settings.account.email.updateEmail

import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.UpdateEmailUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChangeEmailViewModel @Inject constructor(
    private val updateEmail: UpdateEmailUseCase,
    private val getSelf: GetSelfUserUseCase
) : ViewModel()
