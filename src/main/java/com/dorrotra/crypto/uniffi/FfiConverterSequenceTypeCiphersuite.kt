/*
 * Carries a list of Ciphersuite inside a RustBuffer, each item encoded by FfiConverterUShort, the
 * same encoding used for a single optional Ciphersuite.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// The Int count of items, then each item.
public object FfiConverterSequenceTypeCiphersuite : FfiConverterRustBuffer<List<Ciphersuite>> {
    override fun read(buf: ByteBuffer): List<Ciphersuite> {
        val len = buf.getInt()
        // A negative count makes List throw before any item is read.
        return List<Ciphersuite>(len) { FfiConverterUShort.read(buf) }
    }

    /**
     * An empty list takes only the 4-byte count.
     */
    override fun allocationSize(value: List<Ciphersuite>): ULong =
        4UL + value.sumOf { FfiConverterUShort.allocationSize(it) }

    override fun write(value: List<Ciphersuite>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterUShort.write(it, buf) }
    }
}
