/*
 * Serializable request body listing the client selectors whose identity keys are fetched in one
 * batch.
 */
package com.dorrotra.kalium.network.api.authenticated.symmetric

import kotlinx.serialization.Serializable

@Serializable
data class BatchGetIdentityKeysRequestDTO(
    val clients: List<IdentityKeySelectorDTO>
)
