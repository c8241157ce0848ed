package com.dorrotra.crypto.uniffi

/**
 * @param [id] group id
 * @param [crlNewDistributionPoints] new CRL distribution points, if any
 */
data class WelcomeBundle(
    var `id`: kotlin.ByteArray,
    var `crlNewDistributionPoints`: kotlin.collections.List<kotlin.String>?,
) {
    /**
     * An empty companion object allows companion extension functions on this type.
     */
    companion object
}
