/*
 * The code typed into codeTextState is used to register against the backend from the navigation
 * arguments, or the default one. Sign-in is then finished and its next destination is handed to
 * the caller's onNext. Failures set either isCodeInvalid or error, which the screen shows and
 * resets through onCodeChange and onErrorDismiss.
 */
package com.dorrotra.android.ui.authentication.create.code

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.di.ClientScopeProvider
import com.dorrotra.android.ui.authentication.login.LoginState
import com.dorrotra.android.ui.authentication.login.finishSignIn
import com.dorrotra.android.ui.destinations.CreateAccountEmailScreenDestination
import com.dorrotra.android.ui.destinations.CreateAccountSummaryScreenDestination
import com.dorrotra.android.ui.destinations.InitialSyncScreenDestination
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import com.dorrotra.kalium.logic.feature.auth.AddAuthenticatedUserUseCase
import com.dorrotra.kalium.logic.feature.auth.register.RegisterResult
import com.ramcosta.composedestinations.spec.Direction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The account creation's last step: the activation code the backend sent to the email creates the
 * account, which is then signed in on this device (its client registered), on to the summary.
 */
@HiltViewModel
class CreateAccountCodeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val coreLogic: CoreLogic,
    private val addAuthenticatedUserUseCase: AddAuthenticatedUserUseCase,
    private val clientScopeProviderFactory: ClientScopeProvider.Factory
) : ViewModel() {
    /**
     * The arguments are read as those of the email screen, so this screen's saved state must carry
     * the same arguments.
     */
    private val navArgs by lazy { CreateAccountEmailScreenDestination.argsFrom(savedStateHandle) }
    val codeTextState = TextFieldState()

    var isCodeInvalid by mutableStateOf(false)
        private set

    /** Why the account could not be created or signed in, shown in a dialog. */
    var error by mutableStateOf<LoginState.Error.DialogError?>(null)
        private set

    fun onCodeContinue(email: String, name: String, password: String, teamName: String?, onNext: (Direction) -> Unit) {
        viewModelScope.launch {
            // With no custom server in the arguments, the default backend is used.
            val serverConfig = navArgs.customServerConfig ?: ServerConfig.DEFAULT
            val register = coreLogic.getAuthenticationScope(serverConfig).register
            // The code is read from the text field at the moment of the tap, not when it was
            // typed.
            when (val result = register(email, codeTextState.text.toString(), name, password, teamName)) {
                is RegisterResult.Success -> when (val finished = finishSignIn(
                    coreLogic, addAuthenticatedUserUseCase, clientScopeProviderFactory, result.authData, result.serverConfigId, null, password
                )) {
                    is Either.Left -> error = finished.value
                    is Either.Right -> onNext(if (finished.value == InitialSyncScreenDestination) CreateAccountSummaryScreenDestination(navArgs.flowType) else finished.value)
                }

                // A wrong code marks the field instead of opening a dialog. Editing the code
                // clears the mark through onCodeChange.
                RegisterResult.Failure.InvalidActivationCode -> isCodeInvalid = true
                // An email that already has an account is reported with the invalid-credentials
                // dialog.
                RegisterResult.Failure.AccountAlreadyExists -> error = LoginState.Error.DialogError.InvalidCredentialsError
                is RegisterResult.Failure.Generic -> error = LoginState.Error.DialogError.GenericError(result.failure)
            }
        }
    }

    fun onCodeChange() {
        isCodeInvalid = false
    }

    fun onErrorDismiss() {
        error = null
    }
}
