/*
 * Builds the end-to-end identity of one of the account's clients from the chain that
 * EnrollE2EIUseCase stored under certificateKey, or returns null when nothing is stored. The first
 * certificate of the chain is taken as the leaf. Its expiry alone decides between EXPIRED and
 * VALID, its public key gives the thumbprint, and the self user's handle and name fill the X.509
 * identity.
 */
package com.dorrotra.kalium.logic.feature.e2ei.usecase

import com.dorrotra.crypto.uniffi.DeviceStatus
import com.dorrotra.crypto.uniffi.MlsCredentialType
import com.dorrotra.crypto.uniffi.WireIdentity
import com.dorrotra.crypto.uniffi.X509Identity
import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.feature.e2ei.EnrollE2EIUseCase
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.MetadataDAO
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Date
import kotlinx.serialization.builtins.serializer

/**
 * The end-to-end identity of one of the account's own clients, read from the certificate chain its
 * enrollment kept; null for a client that has no certificate.
 */
class GetMLSClientIdentityUseCase internal constructor(
    private val userId: QualifiedID,
    private val userDatabase: UserDatabase,
    private val metadataDAO: MetadataDAO
) {
    suspend operator fun invoke(clientId: ClientId): WireIdentity? {
        val chain = metadataDAO.getSerializable(EnrollE2EIUseCase.certificateKey(clientId.value), String.serializer()) ?: return null
        // generateCertificate reads only the first certificate in the stream, so the leaf must
        // come first in the stored chain.
        val leaf = CertificateFactory.getInstance("X.509").generateCertificate(chain.byteInputStream()) as X509Certificate
        val self = userDatabase.usersQueries.selectByQualifiedId(listOf(userId.toDao())).executeAsOneOrNull()
        // The thumbprint is the SHA-256 of the encoded public key in lowercase hex, two digits per
        // byte (0x0A gives 0a), 64 characters in all.
        val thumbprint = MessageDigest.getInstance("SHA-256").digest(leaf.publicKey.encoded).joinToString("") { "%02x".format(it) }
        return WireIdentity(
            clientId.value,
            if (leaf.notAfter.before(Date())) DeviceStatus.EXPIRED else DeviceStatus.VALID,
            thumbprint,
            MlsCredentialType.X509,
            X509Identity(
                self?.handle.orEmpty(), self?.name.orEmpty(), userId.domain, chain, leaf.serialNumber.toString(16),
                (leaf.notBefore.time / 1000).toULong(), (leaf.notAfter.time / 1000).toULong()
            )
        )
    }
}
