/*
 * Declares the symmetric-identity calls as an interface, in two groups of three: client identity
 * and identity key, each with a register or put, a single get, and a batch get. A single get names
 * the client by domain, user id and client id. A batch get takes a request object or a list of
 * such references.
 */
package com.dorrotra.kalium.network.api.base.authenticated.symmetrickeys

import com.dorrotra.kalium.network.api.authenticated.symmetric.BatchGetIdentityKeysRequestDTO
import com.dorrotra.kalium.network.api.authenticated.symmetric.BatchGetIdentityKeysResponseDTO
import com.dorrotra.kalium.network.api.authenticated.symmetric.IdentityKeyDTO
import com.dorrotra.kalium.network.api.authenticated.symmetric.PutIdentityKeyRequestDTO
import com.dorrotra.kalium.network.api.authenticated.symmetrickeys.RegisterSymmetricIdentityRequest
import com.dorrotra.kalium.network.api.authenticated.symmetrickeys.SymmetricIdentityBatchResponse
import com.dorrotra.kalium.network.api.authenticated.symmetrickeys.SymmetricIdentityClientDTO
import com.dorrotra.kalium.network.api.authenticated.symmetrickeys.SymmetricIdentityClientRefDTO
import com.dorrotra.kalium.network.utils.NetworkResponse

/** The backend's symmetric identity endpoints: each client's public key and protocol version. */
interface SymmetricKeysApi {
    /**
     * Sends the identity described by the request; the result is only success or error.
     */
    suspend fun registerClientIdentity(request: RegisterSymmetricIdentityRequest): NetworkResponse<Unit>
    /**
     * Fetches one client's identity, named by its three separate parts.
     */
    suspend fun getClientIdentity(domain: String, userId: String, clientId: String): NetworkResponse<SymmetricIdentityClientDTO>
    /**
     * The refs are listed as given; per SymmetricIdentityClientRefDTO, the answer names the
     * clients that were not found in the same form.
     */
    suspend fun batchGetClientIdentity(clients: List<SymmetricIdentityClientRefDTO>): NetworkResponse<SymmetricIdentityBatchResponse>
    suspend fun putIdentityKey(body: PutIdentityKeyRequestDTO): NetworkResponse<Unit>
    /**
     * Same addressing as getClientIdentity, but for the identity key.
     */
    suspend fun getIdentityKey(domain: String, userId: String, clientId: String): NetworkResponse<IdentityKeyDTO>
    suspend fun batchGetIdentityKeys(body: BatchGetIdentityKeysRequestDTO): NetworkResponse<BatchGetIdentityKeysResponseDTO>
}
