/*
 * Carries a list of ClientId inside a RustBuffer using FfiConverterByteArray, so its layout
 * matches FfiConverterSequenceByteArray.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// The Int count of items, then each item.
public object FfiConverterSequenceTypeClientId : FfiConverterRustBuffer<List<ClientId>> {
    override fun read(buf: ByteBuffer): List<ClientId> {
        val len = buf.getInt()
        // A negative count makes List throw before any item is read.
        return List<ClientId>(len) { FfiConverterByteArray.read(buf) }
    }

    /**
     * For example, one 8-byte id takes 4 + 4 + 8 = 16.
     */
    override fun allocationSize(value: List<ClientId>): ULong =
        4UL + value.sumOf { FfiConverterByteArray.allocationSize(it) }

    override fun write(value: List<ClientId>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterByteArray.write(it, buf) }
    }
}
