/*
 * Serializable batch reply: found clients under public_keys, and entries under not_found, which
 * decodes as an empty list when the field is absent.
 */
package com.dorrotra.kalium.network.api.authenticated.symmetrickeys

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SymmetricIdentityBatchResponse(
    @SerialName("public_keys") val publicKeys: List<SymmetricIdentityClientDTO>,
    @SerialName("not_found") val notFound: List<SymmetricIdentityClientRefDTO> = emptyList(),
)
