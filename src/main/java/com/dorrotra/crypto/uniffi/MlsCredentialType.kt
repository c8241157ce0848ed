package com.dorrotra.crypto.uniffi

/**
 * Kind of credential an MLS client signs with. Crosses the FFI as its 1-based position.
 */
enum class MlsCredentialType {
    BASIC,
    X509;

    companion object
}
