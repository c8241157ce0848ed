/*
 * Pairs a client ID string with a public key string for kotlinx serialization.
 */
package com.dorrotra.kalium.network.api.authenticated.symmetric

import kotlinx.serialization.Serializable

/**
 * Without SerialName, the serialized keys are exactly these snake_case property names.
 */
@Serializable
data class PutIdentityKeyRequestDTO(
    val client_id: String,
    val public_key: String
)
