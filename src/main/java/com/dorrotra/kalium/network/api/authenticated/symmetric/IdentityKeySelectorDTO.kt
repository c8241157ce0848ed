/*
 * Carries the same three identifiers without a key; kotlinx.serialization uses these snake_case
 * property names as field names.
 */
package com.dorrotra.kalium.network.api.authenticated.symmetric

import kotlinx.serialization.Serializable

@Serializable
data class IdentityKeySelectorDTO(
    val domain: String,
    val user_id: String,
    val client_id: String,
)
