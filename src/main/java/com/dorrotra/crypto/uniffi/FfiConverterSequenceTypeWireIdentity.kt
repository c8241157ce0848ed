/*
 * Carries a list of WireIdentity inside a RustBuffer, each item encoded by
 * FfiConverterTypeWireIdentity.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// The Int count of items, then each item.
public object FfiConverterSequenceTypeWireIdentity : FfiConverterRustBuffer<List<WireIdentity>> {
    override fun read(buf: ByteBuffer): List<WireIdentity> {
        val len = buf.getInt()
        // Each read consumes one whole identity, so a layout mismatch shifts every item after it.
        return List<WireIdentity>(len) { FfiConverterTypeWireIdentity.read(buf) }
    }

    /**
     * An empty list takes only the 4-byte count.
     */
    override fun allocationSize(value: List<WireIdentity>): ULong =
        4UL + value.sumOf { FfiConverterTypeWireIdentity.allocationSize(it) }

    override fun write(value: List<WireIdentity>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeWireIdentity.write(it, buf) }
    }
}
