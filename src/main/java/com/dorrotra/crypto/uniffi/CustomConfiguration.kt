package com.dorrotra.crypto.uniffi

/**
 * Settings of a conversation the creator or joiner may choose.
 */
data class CustomConfiguration(
    var `wirePolicy`: MlsWirePolicy?
) {
    companion object
}
