package com.dorrotra.android.ui.authentication.login.email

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
import com.dorrotra.android.ui.authentication.verificationcode.VerificationCodeState
import com.dorrotra.android.ui.destinations.NewLoginPasswordScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginVerificationCodeScreenDestination
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import com.dorrotra.kalium.logic.feature.auth.AddAuthenticatedUserUseCase
import com.dorrotra.kalium.logic.feature.auth.AuthenticationResult
import com.dorrotra.kalium.logic.feature.auth.AuthenticationResult.Failure.InvalidCredentials
import com.ramcosta.composedestinations.spec.Direction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sign-in with email and password (the new login's password step, the old login's email tab),
 * with the verification code step when the account asks for one.
 */
@HiltViewModel
class LoginEmailViewModel @Inject constructor(
    private val addAuthenticatedUserUseCase: AddAuthenticatedUserUseCase,
    private val clientScopeProviderFactory: ClientScopeProvider.Factory,
    private val savedStateHandle: SavedStateHandle,
    private val userDataStoreProvider: UserDataStoreProvider,
    private val coreLogic: CoreLogic,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    private val navArgs = NewLoginPasswordScreenDestination.argsFrom(savedStateHandle)

    /** The backend to sign in to: the one the screen was opened for, else the default one. */
    val serverConfig: ServerConfig.Links = navArgs.loginPasswordPath?.customServerConfig ?: ServerConfig.DEFAULT

    val userIdentifierTextState = TextFieldState(navArgs.userHandle?.userIdentifier.orEmpty())
    val passwordTextState = TextFieldState()
    val secondFactorVerificationCodeTextState = TextFieldState()

    var loginState by mutableStateOf<LoginState>(LoginState.Default)
        private set

    var secondFactorVerificationCodeState by mutableStateOf(VerificationCodeState())
        private set

    /**
     * Signs in with the email and password (and the verification code, once one was asked for), then
     * [onNext] goes on to where [finishSignIn] leads. When the account asks for a code, the backend
     * sends one and [onNext] goes to the code step.
     */
    fun login(onNext: (Direction) -> Unit) {
        loginState = LoginState.Loading
        val email = userIdentifierTextState.text.trim().toString()
        val password = passwordTextState.text.toString()
        val code = secondFactorVerificationCodeTextState.text.trim().toString().ifEmpty { null }
        viewModelScope.launch {
            val next: Direction? = withContext(dispatchers.io()) {
                val authentication = coreLogic.getAuthenticationScope(serverConfig)
                when (val result = authentication.login(email, password, code)) {
                    is AuthenticationResult.Success -> when (val finished = finishSignIn(
                        coreLogic, addAuthenticatedUserUseCase, clientScopeProviderFactory, result.authData, result.serverConfigId, result.ssoId, password
                    )) {
                        is Either.Left -> null.also { loginState = finished.value }
                        is Either.Right -> finished.value.also { loginState = LoginState.Default }
                    }

                    InvalidCredentials.Missing2FA -> {
                        authentication.requestSecondFactorVerificationCode(email)
                        secondFactorVerificationCodeState = VerificationCodeState(emailUsed = email)
                        loginState = LoginState.Default
                        NewLoginVerificationCodeScreenDestination(navArgs.userHandle, navArgs.ssoLoginResult, navArgs.loginPasswordPath)
                    }

                    InvalidCredentials.Invalid2FA -> null.also {
                        secondFactorVerificationCodeState = secondFactorVerificationCodeState.copy(isCurrentCodeInvalid = true)
                        loginState = LoginState.Default
                    }

                    is AuthenticationResult.Failure.Generic -> null.also { loginState = LoginState.Error.DialogError.GenericError(result.genericFailure) }
                    else -> null.also { loginState = LoginState.Error.DialogError.InvalidCredentialsError }
                }
            }
            next?.let(onNext)
        }
    }

    /** The code was edited: the last one's being wrong is no longer shown. */
    fun onCodeChange() {
        if (secondFactorVerificationCodeState.isCurrentCodeInvalid) {
            secondFactorVerificationCodeState = secondFactorVerificationCodeState.copy(isCurrentCodeInvalid = false)
        }
    }

    /** Has the backend send another verification code. */
    fun onCodeResend() {
        viewModelScope.launch(dispatchers.io()) {
            coreLogic.getAuthenticationScope(serverConfig).requestSecondFactorVerificationCode(secondFactorVerificationCodeState.emailUsed)
        }
    }

    fun onDialogDismiss() {
        loginState = LoginState.Default
    }
}
