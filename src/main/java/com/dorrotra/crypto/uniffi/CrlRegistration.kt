package com.dorrotra.crypto.uniffi

/**
 * The outcome of registering a certificate revocation list.
 */
data class CrlRegistration(
    var `dirty`: kotlin.Boolean,
    var `expiration`: kotlin.ULong?
) {
    companion object
}
