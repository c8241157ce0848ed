/*
 * Updates the self user's display name on the backend and then, only if that succeeds, in the
 * local user row.
 */
package com.dorrotra.kalium.logic.feature.user

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.self.SelfApi
import com.dorrotra.kalium.persistence.UsersQueries

/**
 * The outcome of a name change: success, or the CoreFailure of the backend request.
 */
sealed interface DisplayNameUpdateResult {
    data object Success : DisplayNameUpdateResult
    data class Failure(val coreFailure: CoreFailure) : DisplayNameUpdateResult
}

/** Gives the self user a new display name: on the backend, then here. */
class UpdateDisplayNameUseCase internal constructor(
    private val selfUserId: QualifiedID,
    private val selfApi: SelfApi,
    private val usersQueries: UsersQueries
) {
    /**
     * A backend failure comes back as Failure with its CoreFailure and leaves the local name
     * unchanged. The name is not checked here before it is sent.
     */
    suspend operator fun invoke(displayName: String): DisplayNameUpdateResult =
        wrapApiRequest { selfApi.updateName(displayName) }.fold({ DisplayNameUpdateResult.Failure(it) }, {
            // This runs only in the success branch, so the stored name changes only after the
            // backend has taken the new one.
            usersQueries.updateUserDisplayName(displayName, selfUserId.toDao())
            DisplayNameUpdateResult.Success
        })
}
