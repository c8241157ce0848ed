/*
 * Encodes MlsWirePolicy as a 4-byte integer in a buffer, using its ordinal plus one, and decodes
 * it back.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMlsWirePolicy: FfiConverterRustBuffer<MlsWirePolicy> {
    override fun read(buf: ByteBuffer): MlsWirePolicy = try {
        // For example, a stored 2 selects the second constant, and 0 triggers the exception below.
        MlsWirePolicy.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MlsWirePolicy) = 4UL

    override fun write(value: MlsWirePolicy, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
