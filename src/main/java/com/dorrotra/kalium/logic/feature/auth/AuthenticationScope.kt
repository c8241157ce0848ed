/*
 * Groups the pre-login use cases of one backend around one unauthenticated network client. The
 * login and register APIs are built once per scope and shared. Each use case getter builds a new
 * instance on every access. Those that produce a session also get serverConfigId, so the result
 * names this backend's configuration.
 */
package com.dorrotra.kalium.logic.feature.auth

import com.dorrotra.kalium.logic.feature.auth.register.RegisterAccountUseCase
import com.dorrotra.kalium.logic.feature.auth.register.RequestActivationCodeUseCase
import com.dorrotra.kalium.logic.feature.auth.sso.SSOLoginUseCase
import com.dorrotra.kalium.logic.feature.auth.verification.RequestSecondFactorVerificationCodeUseCase
import com.dorrotra.kalium.network.UnauthenticatedNetworkClient
import com.dorrotra.kalium.network.api.unauthenticated.domainregistration.DomainRegistrationApi
import com.dorrotra.kalium.network.api.unauthenticated.login.LoginApi
import com.dorrotra.kalium.network.api.unauthenticated.register.RegisterApi

/**
 * What is done with a backend before an account of it is signed in: signing in, creating an
 * account, the domain lookup. [serverConfigId] names the backend's configuration in the sessions.
 */
class AuthenticationScope internal constructor(private val serverConfigId: String, private val networkClient: UnauthenticatedNetworkClient) {
    /**
     * Built once with the scope, then shared by the login, SSO login and second-factor use cases.
     */
    private val loginApi = LoginApi(networkClient)
    private val registerApi = RegisterApi(networkClient)

    /**
     * A getter, not a stored value: every read returns a new LoginUseCase over the same loginApi.
     */
    val login: LoginUseCase get() = LoginUseCase(loginApi, serverConfigId)
    val ssoLogin: SSOLoginUseCase get() = SSOLoginUseCase(loginApi, serverConfigId)
    val requestSecondFactorVerificationCode: RequestSecondFactorVerificationCodeUseCase get() = RequestSecondFactorVerificationCodeUseCase(loginApi)
    val requestActivationCode: RequestActivationCodeUseCase get() = RequestActivationCodeUseCase(registerApi)
    val register: RegisterAccountUseCase get() = RegisterAccountUseCase(registerApi, serverConfigId)
    /**
     * Unlike the other use cases, this one's API object is also created anew on every access.
     */
    val getDomainRegistration: GetDomainRegistrationUseCase get() = GetDomainRegistrationUseCase(DomainRegistrationApi(networkClient))
}
