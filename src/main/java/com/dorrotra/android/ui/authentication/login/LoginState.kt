package com.dorrotra.android.ui.authentication.login

import com.dorrotra.kalium.common.error.CoreFailure

/** Where a sign-in is: not started, running, or failed with what the user is told. */
sealed interface LoginState {
    data object Default : LoginState
    data object Loading : LoginState

    sealed interface Error : LoginState {
        /** A failure the user is shown in a dialog. */
        sealed interface DialogError : Error {
            data object InvalidCredentialsError : DialogError
            data object InvalidSSOCodeError : DialogError
            data object ProxyError : DialogError
            data class GenericError(val coreFailure: CoreFailure) : DialogError
        }
    }
}
