package com.dorrotra.crypto.uniffi

/**
 * How a group info travels. Crosses the FFI as its 1-based position.
 */
enum class MlsGroupInfoEncryptionType {
    PLAINTEXT,
    JWE_ENCRYPTED;

    companion object
}
