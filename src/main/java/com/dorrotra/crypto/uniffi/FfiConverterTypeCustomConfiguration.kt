/*
 * Encodes CustomConfiguration as only its optional wire policy, so its bytes and size are exactly
 * what FfiConverterOptionalTypeMlsWirePolicy gives for that field. A new field must be added to
 * all three methods at the same position.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// Fields in declaration order.
public object FfiConverterTypeCustomConfiguration : FfiConverterRustBuffer<CustomConfiguration> {
    override fun read(buf: ByteBuffer): CustomConfiguration =
        CustomConfiguration(
            FfiConverterOptionalTypeMlsWirePolicy.read(buf),
        )

    override fun allocationSize(value: CustomConfiguration): ULong = (
            FfiConverterOptionalTypeMlsWirePolicy.allocationSize(value.`wirePolicy`)
    )

    override fun write(value: CustomConfiguration, buf: ByteBuffer) {
        FfiConverterOptionalTypeMlsWirePolicy.write(value.`wirePolicy`, buf)
    }
}
