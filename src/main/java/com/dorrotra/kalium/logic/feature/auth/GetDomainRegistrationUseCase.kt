package com.dorrotra.kalium.logic.feature.auth

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.unauthenticated.domainregistration.DomainRegistrationApi
import com.dorrotra.kalium.network.api.unauthenticated.domainregistration.DomainRegistrationRequest

/** The domain lookup of the new login: whether the domain of an email signs in with SSO. */
class GetDomainRegistrationUseCase internal constructor(private val api: DomainRegistrationApi) {
    suspend operator fun invoke(email: String): Result =
        wrapApiRequest { api.getDomainRegistration(DomainRegistrationRequest(email.trim())) }.fold({ Result.Failure(it) }, {
            if (it.domainRedirect == "sso" && it.ssoCode != null) Result.SSO(it.ssoCode) else Result.NoRegistration
        })

    sealed interface Result {
        /** Its users sign in with this SSO code. */
        data class SSO(val ssoCode: String) : Result
        data object NoRegistration : Result
        data class Failure(val cause: CoreFailure) : Result
    }
}
