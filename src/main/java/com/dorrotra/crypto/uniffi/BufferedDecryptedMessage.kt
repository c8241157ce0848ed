package com.dorrotra.crypto.uniffi

/**
 * Decrypted message while it's in the buffer.
 *
 * @property message Application message's content (if this was an application message)
 * @property proposals Proposal message's content (if this was a proposal message)
 * @property isActive Whether current state is active or not
 * @property commitDelay The delay before the commit
 * @property senderClientId ClientId of the message sender (can be empty)
 * @property hasEpochChanged True if the processed message advanced the MLS group's epoch
 * @property identity Identity claims of the sender of this message
 * @property crlNewDistributionPoints Optional list of discovered distribution points for CRLs on new clients' x509 certificates
 */
data class BufferedDecryptedMessage(
    var message: kotlin.ByteArray?,
    var proposals: List<ProposalBundle>,
    var isActive: kotlin.Boolean,
    var commitDelay: kotlin.ULong?,
    var senderClientId: kotlin.ByteArray?,
    var hasEpochChanged: kotlin.Boolean,
    var identity: WireIdentity,
    var crlNewDistributionPoints: List<kotlin.String>?
) {
    /**
     * The empty companion gives extension functions a receiver on BufferedDecryptedMessage itself.
     * The generated equals and hashCode compare message and senderClientId by array reference, not
     * by their bytes.
     */
    companion object
}
