/*
 * Holds the first login step's state and decides where "Next" leads. The nav arguments supply the
 * backend and any prefilled identifier. The typed text lives in userIdentifierTextState and the
 * error flag in state, and the screen reads both. onLoginStarted validates the trimmed text. For
 * an email, it asks the backend for the domain's registration on the IO dispatcher before choosing
 * between the password step and the SSO login. It reports that choice only through its callback.
 */
package com.dorrotra.android.ui.newauthentication.login

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.UserDataStoreProvider
import com.dorrotra.android.di.ClientScopeProvider
import com.dorrotra.android.ui.authentication.login.LoginPasswordPath
import com.dorrotra.android.ui.authentication.login.PreFilledUserIdentifierType
import com.dorrotra.android.ui.authentication.login.sso.SSOUrlConfigHolder
import com.dorrotra.android.ui.destinations.LoginScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginPasswordScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginScreenDestination
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import com.dorrotra.kalium.logic.feature.auth.AddAuthenticatedUserUseCase
import com.dorrotra.kalium.logic.feature.auth.GetDomainRegistrationUseCase
import com.ramcosta.composedestinations.spec.Direction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the SavedStateHandle that holds this destination's nav arguments.
 */
@HiltViewModel
class NewLoginViewModel @Inject constructor(
    private val validateEmailOrSSOCode: ValidateEmailOrSSOCodeUseCase,
    private val coreLogic: CoreLogic,
    private val savedStateHandle: SavedStateHandle,
    private val addAuthenticatedUser: AddAuthenticatedUserUseCase,
    private val clientScopeProviderFactory: ClientScopeProvider.Factory,
    private val userDataStoreProvider: UserDataStoreProvider,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * The arguments are parsed once, when the view model is created. Both the backend and the
     * prefilled identifier below are derived from them at that point.
     */
    private val navArgs = NewLoginScreenDestination.argsFrom(savedStateHandle)

    /** The backend to log in to: the one the screen was opened for, else the default one. */
    val serverConfig: ServerConfig.Links = navArgs.loginPasswordPath?.customServerConfig ?: ServerConfig.DEFAULT

    /**
     * The field starts with the prefilled identifier when the screen was opened with one, and is
     * otherwise empty because orEmpty covers a null userHandle. Because the view model owns the
     * text state, it outlives recomposition.
     */
    val userIdentifierTextState = TextFieldState(navArgs.userHandle?.userIdentifier.orEmpty())

    /**
     * The private setter leaves onLoginStarted as the only writer. Each copy assigned here makes
     * the screen recompose.
     */
    var state by mutableStateOf(NewLoginScreenState())
        private set

    /**
     * "Next": an email goes on to the password step, unless the domain lookup tells that its domain
     * signs in with SSO: then, as an SSO code does, to the login with SSO (which finishes against the
     * backend kept in [ssoUrlConfigHolder]); anything else marks the field.
     */
    fun onLoginStarted(ssoUrlConfigHolder: SSOUrlConfigHolder, onNext: (Direction) -> Unit) {
        val userIdentifier = userIdentifierTextState.text.trim().toString()
        // Each result sets or clears the error flag before anything else, so a stale error goes
        // away as soon as valid input is submitted.
        when (validateEmailOrSSOCode(userIdentifier)) {
            ValidateEmailOrSSOCodeUseCase.Result.ValidEmail -> {
                state = state.copy(userIdentifierError = false)
                viewModelScope.launch {
                    // The lookup runs on the IO dispatcher, and execution then returns to
                    // viewModelScope's context, where onNext is called. If the view model is
                    // cleared first, the coroutine is cancelled and onNext never runs.
                    val registration = withContext(dispatchers.io()) {
                        coreLogic.getAuthenticationScope(serverConfig).getDomainRegistration(userIdentifier)
                    }
                    // Only an SSO registration diverts the email. Every other lookup result goes
                    // on to the password step.
                    if (registration is GetDomainRegistrationUseCase.Result.SSO) {
                        // The holder is set before navigating so the SSO login finishes against
                        // this backend. The registration's SSO code, not the email, is prefilled.
                        ssoUrlConfigHolder.set(serverConfig)
                        onNext(LoginScreenDestination(userHandle = PreFilledUserIdentifierType.PreFilled(registration.ssoCode)))
                    } else {
                        // The password step receives the identifier and the same backend through
                        // LoginPasswordPath.
                        onNext(
                            NewLoginPasswordScreenDestination(
                                userHandle = PreFilledUserIdentifierType.PreFilled(userIdentifier),
                                loginPasswordPath = LoginPasswordPath(serverConfig)
                            )
                        )
                    }
                }
            }

            // A valid SSO code skips the lookup and navigates straight away, within this call.
            ValidateEmailOrSSOCodeUseCase.Result.ValidSSOCode -> {
                state = state.copy(userIdentifierError = false)
                ssoUrlConfigHolder.set(serverConfig)
                onNext(LoginScreenDestination(userHandle = PreFilledUserIdentifierType.PreFilled(userIdentifier)))
            }

            // Invalid input only marks the field. Nothing navigates, and the flag stays until the
            // next submit.
            ValidateEmailOrSSOCodeUseCase.Result.InvalidInput -> state = state.copy(userIdentifierError = true)
        }
    }
}
