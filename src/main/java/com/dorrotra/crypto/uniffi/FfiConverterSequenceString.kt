/*
 * Carries a list of strings inside a RustBuffer, each item encoded by FfiConverterString.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// The Int count of items, then each item.
public object FfiConverterSequenceString : FfiConverterRustBuffer<List<String>> {
    override fun read(buf: ByteBuffer): List<String> {
        val len = buf.getInt()
        // Items are read in the same order write emitted them.
        return List<String>(len) { FfiConverterString.read(buf) }
    }

    /**
     * ["ab"] reserves 4 + 10 = 14 bytes, while write emits only 4 + 4 + 2 = 10.
     */
    override fun allocationSize(value: List<String>): ULong =
        4UL + value.sumOf { FfiConverterString.allocationSize(it) }

    override fun write(value: List<String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterString.write(it, buf) }
    }
}
