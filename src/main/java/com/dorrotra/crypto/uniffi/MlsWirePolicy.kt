package com.dorrotra.crypto.uniffi

/**
 * Whether handshake messages travel in plain or encrypted form. Crosses the FFI as its 1-based position.
 */
enum class MlsWirePolicy {
    PLAINTEXT,
    CIPHERTEXT;

    companion object
}
