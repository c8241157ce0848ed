/*
 * Lets a nullable list of BufferedDecryptedMessage sit inside a RustBuffer, handing the present
 * case to FfiConverterSequenceTypeBufferedDecryptedMessage.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// A one-byte tag, 0 for null or 1 followed by the value.
public object FfiConverterOptionalSequenceTypeBufferedDecryptedMessage : FfiConverterRustBuffer<List<BufferedDecryptedMessage>?> {
    override fun read(buf: ByteBuffer): List<BufferedDecryptedMessage>? {
        // Any tag other than 0 is read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeBufferedDecryptedMessage.read(buf)
    }

    /**
     * null takes 1 byte, while an empty list takes 1 + 4 = 5, so null and empty stay distinct.
     */
    override fun allocationSize(value: List<BufferedDecryptedMessage>?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterSequenceTypeBufferedDecryptedMessage.allocationSize(value)

    override fun write(value: List<BufferedDecryptedMessage>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeBufferedDecryptedMessage.write(value, buf)
        }
    }
}
