/*
 * Encodes MlsException in a buffer as a 4-byte tag numbered 1 to 13, followed by a payload for the
 * three variants that carry data. read dispatches on the tag, write emits the same tag and
 * payload, and allocationSize predicts how many bytes write will use. All three methods must agree
 * on every tag number and payload converter. If one changes without the others, the variant is
 * misread along with every byte after it.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMlsError : FfiConverterRustBuffer<MlsException> {
    override fun read(buf: ByteBuffer): MlsException {
        
            // Tag 1 is followed by a byte array and tags 12 and 13 by a string. Every other known
            // tag carries no payload, and an unknown tag throws RuntimeException.
            return when (buf.getInt()) {
            1 -> MlsException.ConversationAlreadyExists(FfiConverterByteArray.read(buf))
            2 -> MlsException.DuplicateMessage()
            3 -> MlsException.BufferedFutureMessage()
            4 -> MlsException.WrongEpoch()
            5 -> MlsException.BufferedCommit()
            6 -> MlsException.MessageEpochTooOld()
            7 -> MlsException.SelfCommitIgnored()
            8 -> MlsException.UnmergedPendingGroup()
            9 -> MlsException.StaleProposal()
            10 -> MlsException.StaleCommit()
            11 -> MlsException.OrphanWelcome()
            // The string read here becomes MessageRejected's reason, which write emits after tag
            // 12.
            12 -> MlsException.MessageRejected(FfiConverterString.read(buf))
            13 -> MlsException.Other(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    /**
     * Each size is the 4-byte tag plus any payload. For example, Other holding a string costs 4
     * plus that string's encoded size, while StaleCommit costs exactly 4.
     */
    override fun allocationSize(value: MlsException): ULong = when(value) {
    
            is MlsException.ConversationAlreadyExists -> (
            4UL     + FfiConverterByteArray.allocationSize(value.v1)
            )
        is MlsException.DuplicateMessage -> (
            4UL
            )
        is MlsException.BufferedFutureMessage -> (
            4UL
            )
        is MlsException.WrongEpoch -> (
            4UL
            )
        is MlsException.BufferedCommit -> (
            4UL
            )
        is MlsException.MessageEpochTooOld -> (
            4UL
            )
        is MlsException.SelfCommitIgnored -> (
            4UL
            )
        is MlsException.UnmergedPendingGroup -> (
            4UL
            )
        is MlsException.StaleProposal -> (
            4UL
            )
        is MlsException.StaleCommit -> (
            4UL
            )
        is MlsException.OrphanWelcome -> (
            4UL
            )
        is MlsException.MessageRejected -> (
            4UL     + FfiConverterString.allocationSize(value.reason)
            )
        is MlsException.Other -> (
            4UL     + FfiConverterString.allocationSize(value.v1)
            )
        }

    override fun write(value: MlsException, buf: ByteBuffer) {
        // A new MlsException subtype needs an unused tag here, a matching branch in read and a
        // size in allocationSize.
        when(value) {
            is MlsException.ConversationAlreadyExists -> {
                // The tag goes first and then the payload, the same order read consumes them in.
                buf.putInt(1)
                FfiConverterByteArray.write(value.v1, buf)
                Unit
            }
            is MlsException.DuplicateMessage -> {
                buf.putInt(2)
                Unit
            }
            is MlsException.BufferedFutureMessage -> {
                buf.putInt(3)
                Unit
            }
            is MlsException.WrongEpoch -> {
                buf.putInt(4)
                Unit
            }
            is MlsException.BufferedCommit -> {
                buf.putInt(5)
                Unit
            }
            is MlsException.MessageEpochTooOld -> {
                buf.putInt(6)
                Unit
            }
            is MlsException.SelfCommitIgnored -> {
                buf.putInt(7)
                Unit
            }
            is MlsException.UnmergedPendingGroup -> {
                buf.putInt(8)
                Unit
            }
            is MlsException.StaleProposal -> {
                buf.putInt(9)
                Unit
            }
            is MlsException.StaleCommit -> {
                buf.putInt(10)
                Unit
            }
            is MlsException.OrphanWelcome -> {
                buf.putInt(11)
                Unit
            }
            is MlsException.MessageRejected -> {
                buf.putInt(12)
                // Only the reason string follows the tag, matching the single argument read passes
                // to MessageRejected.
                FfiConverterString.write(value.reason, buf)
                Unit
            }
            is MlsException.Other -> {
                buf.putInt(13)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
