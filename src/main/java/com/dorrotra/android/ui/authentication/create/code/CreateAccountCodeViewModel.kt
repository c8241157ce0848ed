package com.dorrotra.android.ui.authentication.create.code

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.di.ClientScopeProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.feature.auth.AddAuthenticatedUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CreateAccountCodeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val coreLogic: CoreLogic,
    private val addAuthenticatedUserUseCase: AddAuthenticatedUserUseCase,
    private val clientScopeProviderFactory: ClientScopeProvider.Factory
) : ViewModel()
