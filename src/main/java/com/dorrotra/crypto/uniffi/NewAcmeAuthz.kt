package com.dorrotra.crypto.uniffi

/**
 * An ACME authorization as E2eiEnrollment.newAuthzResponse read it.
 */
data class NewAcmeAuthz(
    var `identifier`: kotlin.String,
    var `keyauth`: kotlin.String?,
    var `challenge`: AcmeChallenge
) {
    companion object
}
