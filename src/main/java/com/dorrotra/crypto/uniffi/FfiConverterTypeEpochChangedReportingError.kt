/*
 * Encodes EpochChangedReportingException in a buffer, starting with a 4-byte variant tag where 1
 * denotes the Ffi variant. read, write and allocationSize each branch on that variant.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeEpochChangedReportingError : FfiConverterRustBuffer<EpochChangedReportingException> {
    override fun read(buf: ByteBuffer): EpochChangedReportingException {
        
            // The leading tag chooses the variant: tag 1 reads the following string as the Ffi
            // message, and any other tag throws RuntimeException.
            return when (buf.getInt()) {
            1 -> EpochChangedReportingException.Ffi(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    override fun allocationSize(value: EpochChangedReportingException): ULong = when(value) {
    is EpochChangedReportingException.Ffi -> (
            4UL
            )
        }

    override fun write(value: EpochChangedReportingException, buf: ByteBuffer) {
        // Every subtype needs a branch here, because the trailing let turns a missing case into a
        // compile error.
        when(value) {
            is EpochChangedReportingException.Ffi -> {
                buf.putInt(1)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
