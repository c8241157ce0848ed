/*
 * Encodes DecryptedMessage as its nine fields back to back, each through the converter for its
 * type, with no tags or lengths of its own. A reader finds the field boundaries only by decoding
 * the fields in the same sequence that write used.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// Fields in declaration order.
public object FfiConverterTypeDecryptedMessage : FfiConverterRustBuffer<DecryptedMessage> {
    /**
     * Arguments are positional. message and senderClientId share FfiConverterOptionalByteArray,
     * and isActive and hasEpochChanged share FfiConverterBoolean, so swapping either pair still
     * compiles but puts each value into the other's field.
     */
    override fun read(buf: ByteBuffer): DecryptedMessage =
        DecryptedMessage(
            FfiConverterOptionalByteArray.read(buf),
            FfiConverterSequenceTypeProposalBundle.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalByteArray.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeWireIdentity.read(buf),
            FfiConverterOptionalSequenceTypeBufferedDecryptedMessage.read(buf),
            FfiConverterOptionalSequenceString.read(buf),
        )

    /**
     * Sums the nine field sizes so the buffer can be sized before write. If a converter here
     * differs from the one used in write, the size no longer matches the bytes written.
     */
    override fun allocationSize(value: DecryptedMessage): ULong = (
            FfiConverterOptionalByteArray.allocationSize(value.`message`) +
            FfiConverterSequenceTypeProposalBundle.allocationSize(value.`proposals`) +
            FfiConverterBoolean.allocationSize(value.`isActive`) +
            FfiConverterOptionalULong.allocationSize(value.`commitDelay`) +
            FfiConverterOptionalByteArray.allocationSize(value.`senderClientId`) +
            FfiConverterBoolean.allocationSize(value.`hasEpochChanged`) +
            FfiConverterTypeWireIdentity.allocationSize(value.`identity`) +
            FfiConverterOptionalSequenceTypeBufferedDecryptedMessage.allocationSize(value.`bufferedMessages`) +
            FfiConverterOptionalSequenceString.allocationSize(value.`crlNewDistributionPoints`)
    )

    override fun write(value: DecryptedMessage, buf: ByteBuffer) {
        FfiConverterOptionalByteArray.write(value.`message`, buf)
        FfiConverterSequenceTypeProposalBundle.write(value.`proposals`, buf)
        FfiConverterBoolean.write(value.`isActive`, buf)
        FfiConverterOptionalULong.write(value.`commitDelay`, buf)
        FfiConverterOptionalByteArray.write(value.`senderClientId`, buf)
        FfiConverterBoolean.write(value.`hasEpochChanged`, buf)
        FfiConverterTypeWireIdentity.write(value.`identity`, buf)
        FfiConverterOptionalSequenceTypeBufferedDecryptedMessage.write(value.`bufferedMessages`, buf)
        FfiConverterOptionalSequenceString.write(value.`crlNewDistributionPoints`, buf)
    }
}
