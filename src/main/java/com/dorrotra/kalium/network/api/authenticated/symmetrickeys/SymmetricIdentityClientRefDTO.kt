package com.dorrotra.kalium.network.api.authenticated.symmetrickeys

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Names one client of one user, as the batch request lists them and its not_found answers them. */
@Serializable
data class SymmetricIdentityClientRefDTO(
    val domain: String,
    @SerialName("user_id") val userId: String,
    @SerialName("client_id") val clientId: String
)
