/*
 * Encodes CrlRegistration as its dirty Boolean followed by its optional expiration, with no field
 * tags. read, allocationSize and write must therefore use the same converters in the same order.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// Fields in declaration order.
public object FfiConverterTypeCrlRegistration : FfiConverterRustBuffer<CrlRegistration> {
    /**
     * The read results fill the constructor by position, with dirty first.
     */
    override fun read(buf: ByteBuffer): CrlRegistration =
        CrlRegistration(
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalULong.read(buf),
        )

    override fun allocationSize(value: CrlRegistration): ULong = (
            FfiConverterBoolean.allocationSize(value.`dirty`) +
            FfiConverterOptionalULong.allocationSize(value.`expiration`)
    )

    override fun write(value: CrlRegistration, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.`dirty`, buf)
        FfiConverterOptionalULong.write(value.`expiration`, buf)
    }
}
