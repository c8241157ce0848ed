/*
 * Converts MlsCredentialType to and from a 4-byte integer holding the constant's ordinal plus one.
 * On read, tag 0 and any value above the constant count are rejected.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMlsCredentialType: FfiConverterRustBuffer<MlsCredentialType> {
    override fun read(buf: ByteBuffer) = try {
        MlsCredentialType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MlsCredentialType) = 4UL

    override fun write(value: MlsCredentialType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
