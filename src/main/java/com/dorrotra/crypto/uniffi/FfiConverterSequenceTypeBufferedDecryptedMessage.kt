/*
 * Carries a list of BufferedDecryptedMessage inside a RustBuffer, each item encoded by
 * FfiConverterTypeBufferedDecryptedMessage.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// The Int count of items, then each item.
public object FfiConverterSequenceTypeBufferedDecryptedMessage : FfiConverterRustBuffer<List<BufferedDecryptedMessage>> {
    override fun read(buf: ByteBuffer): List<BufferedDecryptedMessage> {
        val len = buf.getInt()
        // Each read consumes one whole message, so a layout mismatch in any item shifts every item
        // after it.
        return List<BufferedDecryptedMessage>(len) { FfiConverterTypeBufferedDecryptedMessage.read(buf) }
    }

    /**
     * An empty list takes only the 4-byte count.
     */
    override fun allocationSize(value: List<BufferedDecryptedMessage>): ULong =
        4UL + value.sumOf { FfiConverterTypeBufferedDecryptedMessage.allocationSize(it) }

    override fun write(value: List<BufferedDecryptedMessage>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeBufferedDecryptedMessage.write(it, buf) }
    }
}
