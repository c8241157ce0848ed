/*
 * Serializable record of a public key with its domain, user and client identifier strings, all
 * required.
 */
package com.dorrotra.kalium.network.api.authenticated.symmetric

import kotlinx.serialization.Serializable

@Serializable
data class IdentityKeyDTO(
    val domain: String,
    val user_id: String,
    val client_id: String,
    val public_key: String
)
