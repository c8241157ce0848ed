package com.dorrotra.kalium.network.api.authenticated.symmetrickeys

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A batch request to retrieve symmetric identities for multiple clients.
 */
@Serializable
data class SymmetricIdentityBatchRequest(
    @SerialName("clients") val clients: List<SymmetricIdentityClientRefDTO>
)
