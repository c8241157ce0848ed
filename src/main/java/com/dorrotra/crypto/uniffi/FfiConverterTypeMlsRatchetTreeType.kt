/*
 * Encodes MlsRatchetTreeType as a one-based 4-byte integer in a buffer and decodes it back.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMlsRatchetTreeType: FfiConverterRustBuffer<MlsRatchetTreeType> {
    override fun read(buf: ByteBuffer): MlsRatchetTreeType = try {
        MlsRatchetTreeType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MlsRatchetTreeType) = 4UL

    override fun write(value: MlsRatchetTreeType, buf: ByteBuffer) {
        // Adding 1 keeps write in step with read, which subtracts 1 before indexing the constants.
        buf.putInt(value.ordinal + 1)
    }
}
