/*
 * Declares the contract for publishing this client's identity key and fetching other clients'
 * keys, one at a time or in batch. Each operation suspends and reports failure as a NetworkFailure
 * on the left of Either.
 */
package com.dorrotra.kalium.logic.data.symmetric

import com.dorrotra.kalium.common.error.NetworkFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.network.api.authenticated.symmetric.BatchGetIdentityKeysResponseDTO
import com.dorrotra.kalium.network.api.authenticated.symmetric.IdentityKeyDTO
import com.dorrotra.kalium.network.api.authenticated.symmetric.IdentityKeySelectorDTO

interface SymmetricKeyRepository {
    suspend fun putIdentityKey(clientId: String, publicKeyB64: String): Either<NetworkFailure, Unit>
    suspend fun getIdentityKey(domain: String, userId: String, clientId: String): Either<NetworkFailure, IdentityKeyDTO>
    suspend fun batchGetIdentityKeys(selectors: List<IdentityKeySelectorDTO>): Either<NetworkFailure, BatchGetIdentityKeysResponseDTO>
}
