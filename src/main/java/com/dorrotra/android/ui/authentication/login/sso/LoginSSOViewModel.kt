/*
 * Signs in with SSO from one text field. The trimmed input is used as the SSO code, unless it is
 * an email whose domain lookup returns an SSO registration; in that case the registered code is
 * used instead. The login runs on the chosen backend, and a success goes through finishSignIn with
 * no password, whose destination is passed to onNext. loginState goes from Default to Loading and
 * then to Default or a DialogError, which the screen reads to disable the button and show the
 * dialog.
 */
package com.dorrotra.android.ui.authentication.login.sso

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.UserDataStoreProvider
import com.dorrotra.android.di.ClientScopeProvider
import com.dorrotra.android.ui.authentication.login.LoginState
import com.dorrotra.android.ui.authentication.login.finishSignIn
import com.dorrotra.android.ui.destinations.LoginScreenDestination
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import com.dorrotra.kalium.logic.feature.auth.AddAuthenticatedUserUseCase
import com.dorrotra.kalium.logic.feature.auth.AuthenticationResult
import com.dorrotra.kalium.logic.feature.auth.GetDomainRegistrationUseCase
import com.dorrotra.kalium.logic.feature.auth.ValidateEmailUseCase
import com.ramcosta.composedestinations.spec.Direction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The sign-in with SSO: the SSO code of the team's identity provider (or an email of a domain that
 * signs in with SSO, whose code the domain lookup gives) signs in through the SSO service.
 */
@HiltViewModel
class LoginSSOViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val addAuthenticatedUserUseCase: AddAuthenticatedUserUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val coreLogic: CoreLogic,
    private val clientScopeProviderFactory: ClientScopeProvider.Factory,
    private val userDataStoreProvider: UserDataStoreProvider
) : ViewModel() {

    /**
     * Prefilled with the identifier from the nav args, the same value LoginViewModel checks to
     * decide whether to open on the SSO tab.
     */
    val ssoCodeTextState = TextFieldState(LoginScreenDestination.argsFrom(savedStateHandle).userHandle?.userIdentifier.orEmpty())

    var loginState by mutableStateOf<LoginState>(LoginState.Default)
        private set

    /** Signs in on the backend the SSO login began for ([serverLinks], else the default); [onNext] goes on as [finishSignIn] leads. */
    fun login(serverLinks: ServerConfig.Links?, onNext: (Direction) -> Unit) {
        // Set before the coroutine starts so the button is disabled at once.
        loginState = LoginState.Loading
        val input = ssoCodeTextState.text.trim().toString()
        viewModelScope.launch {
            val authentication = coreLogic.getAuthenticationScope(serverLinks ?: ServerConfig.DEFAULT)
            // An email with no SSO registration, or whose lookup fails, is sent on unchanged as
            // the code, so the login's own failure decides which dialog is shown.
            val code = if (validateEmailUseCase(input)) {
                (authentication.getDomainRegistration(input) as? GetDomainRegistrationUseCase.Result.SSO)?.ssoCode ?: input
            } else input
            // Only a Generic failure keeps its CoreFailure; every other failure is shown as a
            // wrong SSO code.
            loginState = when (val result = authentication.ssoLogin(code)) {
                is AuthenticationResult.Success -> when (val finished = finishSignIn(
                    coreLogic, addAuthenticatedUserUseCase, clientScopeProviderFactory, result.authData, result.serverConfigId, result.ssoId, null
                )) {
                    is Either.Left -> finished.value
                    is Either.Right -> LoginState.Default.also { onNext(finished.value) }
                }

                is AuthenticationResult.Failure.Generic -> LoginState.Error.DialogError.GenericError(result.genericFailure)
                else -> LoginState.Error.DialogError.InvalidSSOCodeError
            }
        }
    }

    /**
     * Called from the error dialog for both OK and outside dismissal.
     */
    fun onDialogDismiss() {
        loginState = LoginState.Default
    }
}
