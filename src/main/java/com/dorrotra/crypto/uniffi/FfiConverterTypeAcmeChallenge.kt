/*
 * Encodes AcmeChallenge as its delegate bytes followed by url and then target.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// Fields in declaration order.
public object FfiConverterTypeAcmeChallenge : FfiConverterRustBuffer<AcmeChallenge> {
    /**
     * The arguments are positional, so they must follow the constructor's parameter order. url and
     * target are both strings, so swapping them would still compile but would mix the two fields
     * up.
     */
    override fun read(buf: ByteBuffer): AcmeChallenge =
        AcmeChallenge(
            FfiConverterByteArray.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )

    /**
     * A 10-byte delegate, a 20-char url and a 5-char target reserve 14 + 64 + 19 = 97 bytes.
     */
    override fun allocationSize(value: AcmeChallenge): ULong = (
            FfiConverterByteArray.allocationSize(value.`delegate`) +
            FfiConverterString.allocationSize(value.`url`) +
            FfiConverterString.allocationSize(value.`target`)
    )

    override fun write(value: AcmeChallenge, buf: ByteBuffer) {
        FfiConverterByteArray.write(value.`delegate`, buf)
        FfiConverterString.write(value.`url`, buf)
        FfiConverterString.write(value.`target`, buf)
    }
}
