package com.dorrotra.crypto.uniffi

/**
 * A challenge of an ACME authorization: the challenge object as received, its URL and the target it proves.
 */
data class AcmeChallenge(
    var `delegate`: kotlin.ByteArray,
    var `url`: kotlin.String,
    var `target`: kotlin.String
) {
    companion object
}
