/*
 * Serializes a WelcomeBundle as its id bytes followed by its optional list of distribution point
 * strings.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeWelcomeBundle : FfiConverterRustBuffer<WelcomeBundle> {
    override fun read(buf: ByteBuffer): WelcomeBundle =
        WelcomeBundle(
            FfiConverterByteArray.read(buf),
            FfiConverterOptionalSequenceString.read(buf),
        )

    override fun allocationSize(value: WelcomeBundle): ULong =
        (
            FfiConverterByteArray.allocationSize(value.id) +
                FfiConverterOptionalSequenceString.allocationSize(value.crlNewDistributionPoints)
        )

    override fun write(
        value: WelcomeBundle,
        buf: ByteBuffer,
    ) {
        // This field order must match the order in which read consumes the fields, or each field
        // would be decoded from the other's bytes.
        FfiConverterByteArray.write(value.id, buf)
        FfiConverterOptionalSequenceString.write(value.crlNewDistributionPoints, buf)
    }
}
