package com.dorrotra.android.ui.settings.devices.e2ei

import com.dorrotra.crypto.uniffi.WireIdentity
import kotlinx.serialization.Serializable

/** A client's end-to-end identity certificate as the crypto bindings give it: the PEM text and what it says. */
@Serializable
data class E2EICertificateDetails(
    val certificate: String,
    val serialNumber: String,
    val handle: String,
    val displayName: String,
    val domain: String,
    val status: String,
    val notBefore: Long,
    val notAfter: Long
)

/** The certificate of the client whose identity this is; null for a client without one. */
fun WireIdentity.toCertificateDetails(): E2EICertificateDetails? = x509Identity?.let {
    E2EICertificateDetails(it.certificate, it.serialNumber, it.handle, it.displayName, it.domain, status.name, it.notBefore.toLong(), it.notAfter.toLong())
}
