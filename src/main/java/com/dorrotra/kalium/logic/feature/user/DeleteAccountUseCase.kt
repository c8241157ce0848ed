package com.dorrotra.kalium.logic.feature.user

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.self.SelfApi

sealed interface DeleteAccountResult {
    data object Success : DeleteAccountResult
    data class Failure(val coreFailure: CoreFailure) : DeleteAccountResult
}

/** Asks the backend to delete the account; it is deleted once its owner confirms from the email the backend sends. */
class DeleteAccountUseCase internal constructor(private val selfApi: SelfApi) {
    suspend operator fun invoke(): DeleteAccountResult =
        wrapApiRequest { selfApi.deleteAccount() }.fold({ DeleteAccountResult.Failure(it) }, { DeleteAccountResult.Success })
}
