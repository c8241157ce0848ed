package com.dorrotra.crypto.uniffi

/**
 * A group info as published with a commit.
 */
data class GroupInfoBundle(
    var `encryptionType`: MlsGroupInfoEncryptionType,
    var `ratchetTreeType`: MlsRatchetTreeType,
    var `payload`: kotlin.ByteArray
) {
    companion object
}
