package com.dorrotra.kalium.logic.data.symmetrickeys

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.PlainId

/**
 * Registers and reads symmetric identity protocol metadata.
 */
interface SymmetricKeysRepository {
    /**
     * Registers this client's symmetric identity protocol version with [protocolVersion].
     */
    suspend fun registerProtocolVersion(
        clientId: PlainId,
        protocolVersion: Int,
        publicKey: String? = null
    ): Either<CoreFailure, Unit>

    /**
     * Returns protocol versions published by known symmetric identities.
     */
    suspend fun getProtocolVersions(
        clientIdentities: List<QualifiedClientIdentity>
    ): Either<CoreFailure, SymmetricIdentityProtocolVersionResult>
}
