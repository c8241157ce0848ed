/*
 * Encodes CoreCryptoException in a byte buffer as a tagged union: a 4-byte Int tag picks Mls,
 * Proteus or Other, and that variant's converter handles the payload. read, allocationSize and
 * write must agree on tags and converters, or bytes written for one variant are read back as
 * another.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

/**
 * An Int discriminant (1 Mls, 2 Proteus, 3 Other), then the variant's payload.
 */
public object FfiConverterTypeCoreCryptoError : FfiConverterRustBuffer<CoreCryptoException> {
    override fun read(buf: ByteBuffer): CoreCryptoException =
        when (buf.getInt()) {
            1 -> CoreCryptoException.Mls(FfiConverterTypeMlsError.read(buf))
            2 -> CoreCryptoException.Proteus(FfiConverterTypeProteusError.read(buf))
            3 -> CoreCryptoException.Other(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }

    /**
     * The 4 counts the Int tag. For example, an Other whose msg needs n bytes from
     * FfiConverterString comes to 4 + n, which must equal what write puts.
     */
    override fun allocationSize(value: CoreCryptoException): ULong =
        when (value) {
            is CoreCryptoException.Mls -> 4UL + FfiConverterTypeMlsError.allocationSize(value.mlsError)
            is CoreCryptoException.Proteus -> 4UL + FfiConverterTypeProteusError.allocationSize(value.exception)
            is CoreCryptoException.Other -> 4UL + FfiConverterString.allocationSize(value.msg)
        }

    override fun write(value: CoreCryptoException, buf: ByteBuffer) {
        when (value) {
            is CoreCryptoException.Mls -> {
                buf.putInt(1)
                FfiConverterTypeMlsError.write(value.mlsError, buf)
            }
            is CoreCryptoException.Proteus -> {
                buf.putInt(2)
                FfiConverterTypeProteusError.write(value.exception, buf)
            }
            is CoreCryptoException.Other -> {
                buf.putInt(3)
                FfiConverterString.write(value.msg, buf)
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
