/*
 * Deletes one of the account's clients through the client API. Only when that request succeeds
 * does it remove the client's row from the self user's stored clients. The result type separates
 * failures by the backend's invalid-request label.
 */
package com.dorrotra.kalium.logic.feature.client

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.client.ClientApi
import com.dorrotra.kalium.persistence.UserDatabase

data class DeleteClientParam(val password: String?, val clientId: ClientId)

sealed interface DeleteClientResult {
    data object Success : DeleteClientResult
    sealed interface Failure : DeleteClientResult {
        data object InvalidCredentials : Failure
        data object PasswordAuthRequired : Failure
        data class Generic(val genericFailure: CoreFailure) : Failure
    }
}

/** Removes a client of the account on the backend (with the password where it asks for one), then here. */
class DeleteClientUseCase internal constructor(
    private val selfUserId: QualifiedID,
    private val clientApi: ClientApi,
    private val userDatabase: UserDatabase
) {
    /**
     * Maps the failure label: "invalid-credentials" gives InvalidCredentials, "missing-auth" gives
     * PasswordAuthRequired, and any other label gives Generic, which keeps the original failure.
     */
    suspend operator fun invoke(param: DeleteClientParam): DeleteClientResult =
        wrapApiRequest { clientApi.deleteClient(param.clientId.value, param.password) }.fold({ failure ->
            when (failure.invalidRequestLabel()) {
                "invalid-credentials" -> DeleteClientResult.Failure.InvalidCredentials
                "missing-auth" -> DeleteClientResult.Failure.PasswordAuthRequired
                else -> DeleteClientResult.Failure.Generic(failure)
            }
        }, {
            // The local delete runs only after the backend accepted, so a failed request leaves
            // the stored client in place.
            userDatabase.clientsQueries.deleteClient(selfUserId.toDao(), param.clientId.value)
            DeleteClientResult.Success
        })
}
