/*
 * Holds one decryption result in a mutable data class; its ByteArray fields compare by reference,
 * so equal bytes in separate arrays make two instances unequal.
 */
package com.dorrotra.crypto.uniffi

public data class DecryptedMessage(
    var `message`: kotlin.ByteArray?,
    var `proposals`: List<ProposalBundle>,
    var `isActive`: kotlin.Boolean,
    var `commitDelay`: kotlin.ULong?,
    var `senderClientId`: kotlin.ByteArray?,
    var `hasEpochChanged`: kotlin.Boolean,
    var `identity`: WireIdentity,
    var `bufferedMessages`: List<BufferedDecryptedMessage>?,
    var `crlNewDistributionPoints`: List<kotlin.String>?
) {
    public companion object
}
