package com.dorrotra.android.ui.authentication.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.UserDataStoreProvider
import com.dorrotra.android.di.ClientScopeProvider
import com.dorrotra.kalium.logic.CoreLogic
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val clientScopeProviderFactory: ClientScopeProvider.Factory,
    private val userDataStoreProvider: UserDataStoreProvider,
    private val coreLogic: CoreLogic
) : ViewModel()
