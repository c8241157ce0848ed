package com.dorrotra.android.ui.authentication.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.UserDataStoreProvider
import com.dorrotra.android.di.ClientScopeProvider
import com.dorrotra.android.ui.destinations.LoginScreenDestination
import com.dorrotra.kalium.logic.CoreLogic
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The old login's frame: which of its tabs it opens on. */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val clientScopeProviderFactory: ClientScopeProvider.Factory,
    private val userDataStoreProvider: UserDataStoreProvider,
    private val coreLogic: CoreLogic
) : ViewModel() {
    /** Opened with an SSO code (from the new login's first step): the SSO tab. */
    val opensOnSSO: Boolean = LoginScreenDestination.argsFrom(savedStateHandle).userHandle?.userIdentifier
        ?.let { coreLogic.getGlobalScope().validateSSOCode(it) } ?: false
}
