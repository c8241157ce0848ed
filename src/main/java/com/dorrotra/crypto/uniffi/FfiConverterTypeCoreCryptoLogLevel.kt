/*
 * Encodes CoreCryptoLogLevel as a 4-byte Int equal to ordinal + 1, so the first constant is 1.
 * read subtracts one, and 0 or a too-large value throws RuntimeException.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeCoreCryptoLogLevel: FfiConverterRustBuffer<CoreCryptoLogLevel> {
    override fun read(buf: ByteBuffer) = try {
        CoreCryptoLogLevel.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: CoreCryptoLogLevel) = 4UL

    override fun write(value: CoreCryptoLogLevel, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
