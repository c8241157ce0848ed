/*
 * Instances are built through of(), which keeps the chain text as given and reads the remaining
 * fields from the chain's first certificate with the JDK's X.509 parser.
 */
package com.dorrotra.kalium.logic.feature.e2ei

import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import kotlinx.datetime.Instant

/** A client's end-to-end identity certificate: the chain as issued (PEM), and what its first certificate says. */
data class E2EICertificate(
    val certificateDetail: String,
    val serialNumber: String,
    val subject: String,
    val endAt: Instant
) {
    companion object {
        fun of(pemChain: String): E2EICertificate {
            // generateCertificate reads a single certificate from the stream, so the leaf must
            // come first in the chain; malformed input throws CertificateException.
            val leaf = CertificateFactory.getInstance("X.509").generateCertificate(pemChain.byteInputStream()) as X509Certificate
            // The serial number is lowercase hex, so 255 becomes "ff". The subject uses the RFC
            // 2253 name form, and endAt is the notAfter time in milliseconds.
            return E2EICertificate(
                certificateDetail = pemChain,
                serialNumber = leaf.serialNumber.toString(16),
                subject = leaf.subjectX500Principal.name,
                endAt = Instant.fromEpochMilliseconds(leaf.notAfter.time)
            )
        }
    }
}
