package com.dorrotra.crypto.uniffi

/**
 * How a new conversation is set up; a null ciphersuite takes the default.
 */
data class ConversationConfiguration(
    var `ciphersuite`: Ciphersuite?,
    var `custom`: CustomConfiguration
) {
    companion object
}
