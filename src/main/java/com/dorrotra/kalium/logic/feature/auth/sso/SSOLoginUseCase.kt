/*
 * Exchanges an identity provider's SSO code for account tokens. The code is normalized before the
 * request, a "not-found" label becomes InvalidSSOCode, and every other failure becomes Generic.
 */
package com.dorrotra.kalium.logic.feature.auth.sso

import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.auth.toAccountTokens
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.logic.feature.auth.AuthenticationResult
import com.dorrotra.kalium.network.api.unauthenticated.login.LoginApi

/** Signs in with the SSO code of a team's identity provider; the answer names the SSO identity. */
class SSOLoginUseCase internal constructor(private val loginApi: LoginApi, private val serverConfigId: String) {
    /**
     * The code is trimmed and lowercased, so " ABC-1 " is sent as "abc-1". The SSO subject in the
     * result is null when the answer has no ssoId.
     */
    suspend operator fun invoke(ssoCode: String): AuthenticationResult =
        wrapApiRequest { loginApi.ssoLogin(ssoCode.trim().lowercase()) }.fold({ failure ->
            if (failure.invalidRequestLabel() == "not-found") AuthenticationResult.Failure.InvalidSSOCode
            else AuthenticationResult.Failure.Generic(failure)
        }, { AuthenticationResult.Success(it.toAccountTokens(), it.ssoId?.subject, serverConfigId) })
}
