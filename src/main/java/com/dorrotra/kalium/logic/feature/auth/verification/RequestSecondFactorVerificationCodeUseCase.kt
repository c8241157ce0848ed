/*
 * Asks the backend to email a verification code for a given action and returns Success, or a
 * Failure that carries the CoreFailure without any mapping.
 */
package com.dorrotra.kalium.logic.feature.auth.verification

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.unauthenticated.login.LoginApi

/** Has the backend send a verification code to the account's email, for the action that asks for it. */
class RequestSecondFactorVerificationCodeUseCase internal constructor(private val loginApi: LoginApi) {
    /**
     * The email is trimmed. When no action is given, the code is requested for login or client
     * registration, which is sent as "login".
     */
    suspend operator fun invoke(email: String, verifiableAction: VerifiableAction = VerifiableAction.LOGIN_OR_CLIENT_REGISTRATION): Result =
        wrapApiRequest { loginApi.sendVerificationCode(email.trim(), verifiableAction.action) }.fold({ Result.Failure(it) }, { Result.Success })

    /**
     * Each entry's action string is what goes to the backend; for example, DELETE_ACCOUNT sends
     * "delete_account".
     */
    enum class VerifiableAction(val action: String) { LOGIN_OR_CLIENT_REGISTRATION("login"), DELETE_ACCOUNT("delete_account") }

    sealed interface Result {
        data object Success : Result
        data class Failure(val cause: CoreFailure) : Result
    }
}
