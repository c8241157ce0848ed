package com.dorrotra.kalium.logic.data.symmetrickeys

/**
 * Represents the result of querying protocol versions of a user (group of identities)
 *
 * @param versions A map from each [QualifiedClientIdentity] to the protocol version supported by that client.
 */
data class SymmetricIdentityProtocolVersionResult(
    val versions: Map<QualifiedClientIdentity, Int?>
)
