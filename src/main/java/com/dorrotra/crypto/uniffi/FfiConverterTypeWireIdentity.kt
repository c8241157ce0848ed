/*
 * Converts WireIdentity to and from a buffer by handing each of its five fields, in a fixed order,
 * to that field's converter. read, allocationSize and write all walk the fields in the same
 * sequence.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeWireIdentity : FfiConverterRustBuffer<WireIdentity> {
    /**
     * The arguments are evaluated left to right, so each converter consumes bytes in the same
     * sequence that write produced them.
     */
    override fun read(buf: ByteBuffer): WireIdentity =
        WireIdentity(
            FfiConverterString.read(buf),
            FfiConverterTypeDeviceStatus.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeMlsCredentialType.read(buf),
            FfiConverterOptionalTypeX509Identity.read(buf),
        )

    /**
     * The size is the sum of the five field sizes, so it covers exactly what write emits.
     */
    override fun allocationSize(value: WireIdentity): ULong =
        (
            FfiConverterString.allocationSize(value.clientId) +
                FfiConverterTypeDeviceStatus.allocationSize(value.status) +
                FfiConverterString.allocationSize(value.thumbprint) +
                FfiConverterTypeMlsCredentialType.allocationSize(value.credentialType) +
                FfiConverterOptionalTypeX509Identity.allocationSize(value.x509Identity)
        )

    override fun write(
        value: WireIdentity,
        buf: ByteBuffer,
    ) {
        // clientId and thumbprint are both strings. Swapping them here would still decode without
        // error, but each value would land in the other field.
        FfiConverterString.write(value.clientId, buf)
        FfiConverterTypeDeviceStatus.write(value.status, buf)
        FfiConverterString.write(value.thumbprint, buf)
        FfiConverterTypeMlsCredentialType.write(value.credentialType, buf)
        FfiConverterOptionalTypeX509Identity.write(value.x509Identity, buf)
    }
}
