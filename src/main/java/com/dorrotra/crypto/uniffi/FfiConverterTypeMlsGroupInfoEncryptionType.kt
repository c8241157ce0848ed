/*
 * Encodes MlsGroupInfoEncryptionType as a 4-byte integer in a buffer and decodes it back.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMlsGroupInfoEncryptionType: FfiConverterRustBuffer<MlsGroupInfoEncryptionType> {
    override fun read(buf: ByteBuffer): MlsGroupInfoEncryptionType = try {
        // Wire values are one-based, so 1 gives the first constant. A value of 0, a negative value
        // or one past the last constant fails as out of bounds.
        MlsGroupInfoEncryptionType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MlsGroupInfoEncryptionType) = 4UL

    override fun write(value: MlsGroupInfoEncryptionType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
