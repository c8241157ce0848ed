/*
 * Serializable record of one client, identified by domain, user_id and client_id in snake_case
 * JSON.
 */
package com.dorrotra.kalium.network.api.authenticated.symmetrickeys

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * public_key and protocol_version default to null, so payloads without them still decode.
 */
@Serializable
data class SymmetricIdentityClientDTO(
    val domain: String,
    @SerialName("user_id") val userId: String,
    @SerialName("client_id") val clientId: String,
    @SerialName("public_key") val publicKey: String? = null,
    @SerialName("protocol_version") val protocolVersion: Int? = null,
)
