/*
 * Encodes AcmeDirectory as four strings: newNonce, newAccount, newOrder and revokeCert.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// Fields in declaration order.
public object FfiConverterTypeAcmeDirectory : FfiConverterRustBuffer<AcmeDirectory> {
    /**
     * All four arguments are strings, so a change in order still compiles and silently swaps
     * fields; the read order must match write and the constructor exactly.
     */
    override fun read(buf: ByteBuffer): AcmeDirectory =
        AcmeDirectory(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )

    /**
     * Four empty strings take 16 bytes, and each character adds 3 reserved bytes.
     */
    override fun allocationSize(value: AcmeDirectory): ULong = (
            FfiConverterString.allocationSize(value.`newNonce`) +
            FfiConverterString.allocationSize(value.`newAccount`) +
            FfiConverterString.allocationSize(value.`newOrder`) +
            FfiConverterString.allocationSize(value.`revokeCert`)
    )

    override fun write(value: AcmeDirectory, buf: ByteBuffer) {
        FfiConverterString.write(value.`newNonce`, buf)
        FfiConverterString.write(value.`newAccount`, buf)
        FfiConverterString.write(value.`newOrder`, buf)
        FfiConverterString.write(value.`revokeCert`, buf)
    }
}
