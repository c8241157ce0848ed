/*
 * Serializes an X509Identity as five strings followed by two unsigned 64-bit values. read,
 * allocationSize and write all follow that same field order.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeX509Identity : FfiConverterRustBuffer<X509Identity> {
    override fun read(buf: ByteBuffer): X509Identity =
        X509Identity(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
        )

    /**
     * The two ULong fields add a fixed 8 bytes each, so the total is 16 plus the five encoded
     * string sizes.
     */
    override fun allocationSize(value: X509Identity): ULong =
        (
            FfiConverterString.allocationSize(value.handle) +
                FfiConverterString.allocationSize(value.displayName) +
                FfiConverterString.allocationSize(value.domain) +
                FfiConverterString.allocationSize(value.certificate) +
                FfiConverterString.allocationSize(value.serialNumber) +
                FfiConverterULong.allocationSize(value.notBefore) +
                FfiConverterULong.allocationSize(value.notAfter)
        )

    override fun write(
        value: X509Identity,
        buf: ByteBuffer,
    ) {
        // Writes must follow the same order as the reads in read. Since the five strings share one
        // converter, a reordering would still decode but would put values into the wrong fields.
        FfiConverterString.write(value.handle, buf)
        FfiConverterString.write(value.displayName, buf)
        FfiConverterString.write(value.domain, buf)
        FfiConverterString.write(value.certificate, buf)
        FfiConverterString.write(value.serialNumber, buf)
        // notBefore and notAfter pass through Long, so any value above Long.MAX_VALUE is written
        // as its negative two's-complement bit pattern and lifts back unchanged.
        FfiConverterULong.write(value.notBefore, buf)
        FfiConverterULong.write(value.notAfter, buf)
    }
}
