package com.dorrotra.crypto.uniffi

/**
 * Data object conveying the Proteus prekey bundle
 */
data class ProteusAutoPrekeyBundle (
    var `id`: kotlin.UShort, 
    var `pkb`: ByteArray
) {
    /**
     * Empty companion object gives callers somewhere to attach extension functions.
     */
    companion object
}
