/*
 * Carries a list of byte arrays inside a RustBuffer, each item with its own length prefix from
 * FfiConverterByteArray.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// The Int count of items, then each item.
public object FfiConverterSequenceByteArray : FfiConverterRustBuffer<List<ByteArray>> {
    override fun read(buf: ByteBuffer): List<ByteArray> {
        val len = buf.getInt()
        // A negative count makes List throw before any item is read.
        return List<ByteArray>(len) { FfiConverterByteArray.read(buf) }
    }

    /**
     * For example, items of 2 and 0 bytes take 4 + 6 + 4 = 14.
     */
    override fun allocationSize(value: List<ByteArray>): ULong =
        4UL + value.sumOf { FfiConverterByteArray.allocationSize(it) }

    override fun write(value: List<ByteArray>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterByteArray.write(it, buf) }
    }
}
