package com.dorrotra.android.ui.newauthentication.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.UserDataStoreProvider
import com.dorrotra.android.di.ClientScopeProvider
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.feature.auth.AddAuthenticatedUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewLoginViewModel @Inject constructor(
    private val validateEmailOrSSOCode: ValidateEmailOrSSOCodeUseCase,
    private val coreLogic: CoreLogic,
    private val savedStateHandle: SavedStateHandle,
    private val addAuthenticatedUser: AddAuthenticatedUserUseCase,
    private val clientScopeProviderFactory: ClientScopeProvider.Factory,
    private val userDataStoreProvider: UserDataStoreProvider,
    private val dispatchers: DispatcherProvider
) : ViewModel()
