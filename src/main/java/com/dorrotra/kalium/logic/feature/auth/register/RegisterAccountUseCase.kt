/*
 * Wraps the two unauthenticated registration calls: one asks for an activation code and the other
 * creates the account with it. Each turns the backend's invalid-request label into a typed failure
 * and passes any other failure on unchanged as Generic.
 */
package com.dorrotra.kalium.logic.feature.auth.register

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.auth.AccountTokens
import com.dorrotra.kalium.logic.data.auth.toAccountTokens
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.unauthenticated.register.RegisterApi
import com.dorrotra.kalium.network.api.unauthenticated.register.RegisterRequest

/** Has the backend send the activation code of a new account to [email]. */
class RequestActivationCodeUseCase internal constructor(private val registerApi: RegisterApi) {
    /**
     * The email is trimmed before sending. "key-exists" means the address already belongs to an
     * account, and any label not listed here, or no label at all, falls to Generic.
     */
    suspend operator fun invoke(email: String): RequestActivationCodeResult =
        wrapApiRequest { registerApi.requestActivationCode(email.trim()) }.fold({ failure ->
            when (failure.invalidRequestLabel()) {
                "key-exists" -> RequestActivationCodeResult.Failure.AlreadyInUse
                "invalid-email" -> RequestActivationCodeResult.Failure.InvalidEmail
                else -> RequestActivationCodeResult.Failure.Generic(failure)
            }
        }, { RequestActivationCodeResult.Success })
}

sealed interface RequestActivationCodeResult {
    data object Success : RequestActivationCodeResult
    sealed interface Failure : RequestActivationCodeResult {
        data object AlreadyInUse : Failure
        data object InvalidEmail : Failure
        data class Generic(val failure: CoreFailure) : Failure
    }
}

/** Creates an account (owning a new team named [teamName] when one is given) with the activation code sent to its email; the account is signed in. */
class RegisterAccountUseCase internal constructor(private val registerApi: RegisterApi, private val serverConfigId: String) {
    /**
     * Email, code, name and team name are trimmed, but the password is sent exactly as typed, so
     * leading or trailing spaces stay part of it. A null team name stays null in the request.
     */
    suspend operator fun invoke(email: String, emailActivationCode: String, name: String, password: String, teamName: String? = null): RegisterResult =
        wrapApiRequest { registerApi.register(RegisterRequest(email.trim(), emailActivationCode.trim(), name.trim(), password, teamName?.trim())) }.fold({ failure ->
            when (failure.invalidRequestLabel()) {
                "invalid-code" -> RegisterResult.Failure.InvalidActivationCode
                "key-exists" -> RegisterResult.Failure.AccountAlreadyExists
                else -> RegisterResult.Failure.Generic(failure)
            }
        }, { RegisterResult.Success(it.toAccountTokens(), serverConfigId) })
}

sealed interface RegisterResult {
    /**
     * authData is converted from the backend's answer, while serverConfigId is the value given to
     * the use case's constructor, not one that comes from the backend.
     */
    data class Success(val authData: AccountTokens, val serverConfigId: String) : RegisterResult
    sealed interface Failure : RegisterResult {
        data object InvalidActivationCode : Failure
        data object AccountAlreadyExists : Failure
        /**
         * Keeps the original CoreFailure for the caller, for any label other than "invalid-code"
         * and "key-exists".
         */
        data class Generic(val failure: CoreFailure) : Failure
    }
}
