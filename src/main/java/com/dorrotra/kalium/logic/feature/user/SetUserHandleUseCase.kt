/*
 * Sets the self user's handle in three steps: local validation, then the backend request, then the
 * local user row. Failures are sorted into invalid handle, handle taken, or any other error.
 */
package com.dorrotra.kalium.logic.feature.user

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleResult
import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleUseCase
import com.dorrotra.kalium.network.api.authenticated.user.UserApi
import com.dorrotra.kalium.persistence.UserDatabase

/**
 * InvalidHandle comes either from the local check or from the backend's label. Generic keeps the
 * backend's CoreFailure for the caller.
 */
sealed interface SetUserHandleResult {
    data object Success : SetUserHandleResult
    sealed interface Failure : SetUserHandleResult {
        data object InvalidHandle : Failure
        data object HandleExists : Failure
        data class Generic(val error: CoreFailure) : Failure
    }
}

/** Gives the self user a handle: a valid one that no other user has, on the backend, then here. */
class SetUserHandleUseCase internal constructor(
    private val selfUserId: QualifiedID,
    private val userApi: UserApi,
    private val userDatabase: UserDatabase,
    private val validateUserHandle: ValidateUserHandleUseCase
) {
    suspend operator fun invoke(handle: String): SetUserHandleResult {
        // Any result other than Valid stops here, before the network, so a handle the validator
        // rejects never reaches the backend.
        if (validateUserHandle(handle) != ValidateUserHandleResult.Valid) return SetUserHandleResult.Failure.InvalidHandle
        // The failure's invalid-request label picks the result. The label handle-exists gives
        // HandleExists, invalid-handle gives InvalidHandle, and any other label, or none, gives
        // Generic.
        return wrapApiRequest { userApi.updateHandle(handle) }.fold({ failure ->
            when (failure.invalidRequestLabel()) {
                "handle-exists" -> SetUserHandleResult.Failure.HandleExists
                "invalid-handle" -> SetUserHandleResult.Failure.InvalidHandle
                else -> SetUserHandleResult.Failure.Generic(failure)
            }
        }, {
            // The row is written only after the backend has accepted the handle, so a rejected
            // handle leaves the stored one as it was.
            userDatabase.usersQueries.updateUserhandle(handle, selfUserId.toDao())
            SetUserHandleResult.Success
        })
    }
}
