package com.dorrotra.kalium.logic.feature.auth

import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.auth.toAccountTokens
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.unauthenticated.login.LoginApi
import com.dorrotra.kalium.network.api.unauthenticated.login.LoginRequest

/**
 * Signs in with an email and a password, and the verification code the backend sent when the account
 * asks for one. Stores nothing: the caller keeps the session (AddAuthenticatedUserUseCase).
 */
class LoginUseCase internal constructor(private val loginApi: LoginApi, private val serverConfigId: String) {
    suspend operator fun invoke(email: String, password: String, secondFactorVerificationCode: String? = null): AuthenticationResult =
        wrapApiRequest { loginApi.login(LoginRequest(email.trim(), password, secondFactorVerificationCode)) }.fold({ failure ->
            when (failure.invalidRequestLabel()) {
                "invalid-credentials" -> AuthenticationResult.Failure.InvalidCredentials.InvalidPasswordIdentityCombination
                "code-authentication-required" -> AuthenticationResult.Failure.InvalidCredentials.Missing2FA
                "code-authentication-failed" -> AuthenticationResult.Failure.InvalidCredentials.Invalid2FA
                else -> AuthenticationResult.Failure.Generic(failure)
            }
        }, { AuthenticationResult.Success(it.toAccountTokens(), null, serverConfigId) })
}
