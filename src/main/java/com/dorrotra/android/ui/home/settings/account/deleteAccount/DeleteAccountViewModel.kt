package com.dorrotra.android.ui.home.settings.account.deleteAccount

import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.user.DeleteAccountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val deleteAccount: DeleteAccountUseCase
) : ViewModel()
