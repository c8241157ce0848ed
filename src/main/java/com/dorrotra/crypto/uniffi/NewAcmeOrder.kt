/*
 * Data holder pairing a delegate byte array with a list of authorization strings.
 */
package com.dorrotra.crypto.uniffi

data class NewAcmeOrder(
    var `delegate`: ByteArray, 
    var `authorizations`: List<kotlin.String>
) {
    companion object
}
