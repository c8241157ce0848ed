/*
 * Serializable batch reply whose snake_case property names are used unchanged as its JSON keys.
 */
package com.dorrotra.kalium.network.api.authenticated.symmetric

import kotlinx.serialization.Serializable

@Serializable
data class BatchGetIdentityKeysResponseDTO(
    val public_keys: List<IdentityKeyDTO>,
    val not_found: List<IdentityKeySelectorDTO>
)
