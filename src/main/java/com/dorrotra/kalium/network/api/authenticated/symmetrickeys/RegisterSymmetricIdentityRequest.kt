package com.dorrotra.kalium.network.api.authenticated.symmetrickeys

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request for registering a symmetric identity.
 */
@Serializable
data class RegisterSymmetricIdentityRequest(
    @SerialName("client_id") val clientId: String,
    @SerialName("protocol_version") val protocolVersion: Int,
    @SerialName("public_key") val publicKey: String? = null
)
