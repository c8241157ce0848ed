/*
 * Each case is its own subclass, so callers branch with a when over the sealed type. Only the
 * three cases that carry a value override message, building it as name=value from their field; the
 * rest keep the message that Exception's no-argument constructor gives, which is null.
 */
package com.dorrotra.crypto.uniffi

/**
 * MLS errors the native side reports inside a CoreCryptoException.Mls; FfiConverterTypeMlsError
 * numbers them 1 to 13 in this order.
 */
sealed class MlsException : kotlin.Exception() {
    /**
     * Interpolating a ByteArray prints the array's identity-based toString, not its bytes.
     */
    class ConversationAlreadyExists(val `v1`: kotlin.ByteArray) : MlsException() {
        override val message
            get() = "v1=${ v1 }"
    }

    class DuplicateMessage : MlsException()

    class BufferedFutureMessage : MlsException()

    class WrongEpoch : MlsException()

    class BufferedCommit : MlsException()

    class MessageEpochTooOld : MlsException()

    class SelfCommitIgnored : MlsException()

    class UnmergedPendingGroup : MlsException()

    class StaleProposal : MlsException()

    class StaleCommit : MlsException()

    class OrphanWelcome : MlsException()

    class MessageRejected(val `reason`: kotlin.String) : MlsException() {
        override val message
            get() = "reason=${ reason }"
    }

    class Other(val `v1`: kotlin.String) : MlsException() {
        override val message
            get() = "v1=${ v1 }"
    }
}
