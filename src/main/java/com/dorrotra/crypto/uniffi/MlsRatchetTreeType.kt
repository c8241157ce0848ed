package com.dorrotra.crypto.uniffi

/**
 * How the ratchet tree is carried with a group info. Crosses the FFI as its 1-based position.
 */
enum class MlsRatchetTreeType {
    FULL,
    DELTA,
    BY_REF;

    companion object
}
