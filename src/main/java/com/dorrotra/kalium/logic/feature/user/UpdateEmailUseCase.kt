package com.dorrotra.kalium.logic.feature.user

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.self.SelfApi
import com.dorrotra.kalium.persistence.UsersQueries

sealed interface UpdateEmailResult {
    sealed interface Success : UpdateEmailResult {
        /** The backend sent a verification code to the new email. */
        data object VerificationEmailSent : Success
        /** The email is the account's already. */
        data object NoChange : Success
        /** The code was right: the account's email is the new one, here too. */
        data object EmailVerified : Success
    }

    sealed interface Failure : UpdateEmailResult {
        data object InvalidEmail : Failure
        data object EmailAlreadyInUse : Failure
        data object InvalidCode : Failure
        data class GenericFailure(val coreFailure: CoreFailure) : Failure
    }
}

/**
 * Changes the self user's email in two steps: without a code it asks the backend to send one to
 * [email]; with the [code] sent there, the backend makes [email] the account's, and so does the
 * database here.
 */
class UpdateEmailUseCase internal constructor(
    private val selfUserId: QualifiedID,
    private val selfApi: SelfApi,
    private val usersQueries: UsersQueries
) {
    suspend operator fun invoke(email: String, code: String? = null): UpdateEmailResult {
        if (code != null) {
            return wrapApiRequest { selfApi.verifyEmail(email, code) }.fold({ failure ->
                if (failure.invalidRequestLabel() == "invalid-code") UpdateEmailResult.Failure.InvalidCode
                else UpdateEmailResult.Failure.GenericFailure(failure)
            }, {
                usersQueries.updateUser(null, null, email, null, null, null, null, selfUserId.toDao())
                UpdateEmailResult.Success.EmailVerified
            })
        }
        val current = usersQueries.selectDetailsByQualifiedId(listOf(selfUserId.toDao())).executeAsOneOrNull()?.email
        if (current.equals(email, ignoreCase = true)) return UpdateEmailResult.Success.NoChange
        return wrapApiRequest { selfApi.updateEmail(email) }.fold({ failure ->
            when (failure.invalidRequestLabel()) {
                "invalid-email" -> UpdateEmailResult.Failure.InvalidEmail
                "key-exists" -> UpdateEmailResult.Failure.EmailAlreadyInUse
                else -> UpdateEmailResult.Failure.GenericFailure(failure)
            }
        }, { UpdateEmailResult.Success.VerificationEmailSent })
    }
}
