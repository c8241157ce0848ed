package com.dorrotra.kalium.logic.feature.auth

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.logic.data.auth.AccountTokens

/** The outcome of a sign-in. */
sealed interface AuthenticationResult {
    /** Signed in: the tokens, the SSO identity of an SSO sign-in, and the backend's server configuration. */
    data class Success(val authData: AccountTokens, val ssoId: String?, val serverConfigId: String) : AuthenticationResult

    sealed interface Failure : AuthenticationResult {
        sealed interface InvalidCredentials : Failure {
            /** No account has this email and password. */
            data object InvalidPasswordIdentityCombination : InvalidCredentials

            /** The account asks for a verification code sent to its email, and none was given. */
            data object Missing2FA : InvalidCredentials

            /** The verification code is wrong. */
            data object Invalid2FA : InvalidCredentials
        }

        /** No identity provider has this SSO code. */
        data object InvalidSSOCode : Failure

        data class Generic(val genericFailure: CoreFailure) : Failure
    }
}
