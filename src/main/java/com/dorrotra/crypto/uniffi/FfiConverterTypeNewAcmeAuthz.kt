/*
 * Serializes NewAcmeAuthz into a buffer as its identifier string, optional keyauth string and
 * AcmeChallenge, one after another. It reads them back in that same fixed order.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeNewAcmeAuthz: FfiConverterRustBuffer<NewAcmeAuthz> {
    override fun read(buf: ByteBuffer): NewAcmeAuthz {
        // Fields must be read in the order write puts them. Each converter consumes exactly its
        // own bytes and leaves the buffer at the next field.
        return NewAcmeAuthz(
            identifier = FfiConverterString.read(buf),
            keyauth = FfiConverterOptionalString.read(buf),
            challenge = FfiConverterTypeAcmeChallenge.read(buf),
        )
    }

    /**
     * The total is the sum of the three field encodings, so a buffer can be sized before write
     * fills it.
     */
    override fun allocationSize(value: NewAcmeAuthz): ULong = (
            FfiConverterString.allocationSize(value.identifier)
            + FfiConverterOptionalString.allocationSize(value.keyauth) 
            + FfiConverterTypeAcmeChallenge.allocationSize(value.challenge)
    )

    override fun write(value: NewAcmeAuthz, buf: ByteBuffer) {
        FfiConverterString.write(value.identifier, buf)
        FfiConverterOptionalString.write(value.keyauth, buf)
        FfiConverterTypeAcmeChallenge.write(value.challenge, buf)
    }
}
