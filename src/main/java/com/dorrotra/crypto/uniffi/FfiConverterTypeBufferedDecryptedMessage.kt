/*
 * Encodes BufferedDecryptedMessage as eight fields, each through its own converter, so optional
 * fields carry a tag byte and the proposals list carries a count.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// Fields in declaration order.
public object FfiConverterTypeBufferedDecryptedMessage : FfiConverterRustBuffer<BufferedDecryptedMessage> {
    /**
     * The arguments are positional. The two Booleans and the two optional byte arrays have
     * matching types, so putting either pair in the wrong order would compile but mix the fields
     * up; this order must match write and the constructor.
     */
    override fun read(buf: ByteBuffer): BufferedDecryptedMessage =
        BufferedDecryptedMessage(
            FfiConverterOptionalByteArray.read(buf),
            FfiConverterSequenceTypeProposalBundle.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalByteArray.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeWireIdentity.read(buf),
            FfiConverterOptionalSequenceString.read(buf),
        )

    /**
     * With no message, no proposals, both flags false, no commitDelay, no sender, and null
     * distribution points, the size is 1 + 4 + 1 + 1 + 1 + 1 + 1 = 10 bytes plus the identity's
     * size.
     */
    override fun allocationSize(value: BufferedDecryptedMessage): ULong = (
            FfiConverterOptionalByteArray.allocationSize(value.`message`) +
            FfiConverterSequenceTypeProposalBundle.allocationSize(value.`proposals`) +
            FfiConverterBoolean.allocationSize(value.`isActive`) +
            FfiConverterOptionalULong.allocationSize(value.`commitDelay`) +
            FfiConverterOptionalByteArray.allocationSize(value.`senderClientId`) +
            FfiConverterBoolean.allocationSize(value.`hasEpochChanged`) +
            FfiConverterTypeWireIdentity.allocationSize(value.`identity`) +
            FfiConverterOptionalSequenceString.allocationSize(value.`crlNewDistributionPoints`)
    )

    override fun write(value: BufferedDecryptedMessage, buf: ByteBuffer) {
        FfiConverterOptionalByteArray.write(value.`message`, buf)
        FfiConverterSequenceTypeProposalBundle.write(value.`proposals`, buf)
        FfiConverterBoolean.write(value.`isActive`, buf)
        FfiConverterOptionalULong.write(value.`commitDelay`, buf)
        FfiConverterOptionalByteArray.write(value.`senderClientId`, buf)
        FfiConverterBoolean.write(value.`hasEpochChanged`, buf)
        // identity is not optional, so a WireIdentity is always written here.
        FfiConverterTypeWireIdentity.write(value.`identity`, buf)
        FfiConverterOptionalSequenceString.write(value.`crlNewDistributionPoints`, buf)
    }
}
