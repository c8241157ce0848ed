/*
 * Decides from the self account's stored SSO id whether a password is needed, and returns storage
 * errors as a failure.
 */
package com.dorrotra.kalium.logic.feature.user

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.message.storage
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.persistence.AccountsQueries

/** Whether the account confirms with a password: every account but one that signed in with SSO. */
class IsPasswordRequiredUseCase internal constructor(private val selfUserId: QualifiedID, private val accountsQueries: AccountsQueries) {
    /**
     * A missing account row and a null subject both give Success(true); only a stored subject
     * gives false. Errors caught by storage become Failure.
     */
    operator fun invoke(): Result =
        storage { accountsQueries.ssoId(selfUserId.toDao()).executeAsOneOrNull()?.subject == null }.fold({ Result.Failure(it) }, { Result.Success(it) })

    sealed interface Result {
        data class Success(val value: Boolean) : Result
        data class Failure(val cause: CoreFailure) : Result
    }
}
