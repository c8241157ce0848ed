/*
 * Holds four ACME endpoint URLs as mutable properties, and an empty companion that extensions can
 * use as a receiver.
 */
package com.dorrotra.crypto.uniffi

/**
 * The ACME server's directory (RFC 8555 7.1.1).
 */
data class AcmeDirectory(
    var `newNonce`: kotlin.String,
    var `newAccount`: kotlin.String,
    var `newOrder`: kotlin.String,
    var `revokeCert`: kotlin.String
) {
    companion object
}
