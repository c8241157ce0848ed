/*
 * Serializes NewAcmeOrder as its delegate byte array followed by its authorizations string list.
 * It reads them back in the same order.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeNewAcmeOrder: FfiConverterRustBuffer<NewAcmeOrder> {
    override fun read(buf: ByteBuffer): NewAcmeOrder {
        return NewAcmeOrder(
            delegate = FfiConverterByteArray.read(buf),
            authorizations = FfiConverterSequenceString.read(buf),
        )
    }

    /**
     * The size is the byte array's encoding plus the list's encoding, and it must match exactly
     * what write emits.
     */
    override fun allocationSize(value: NewAcmeOrder): ULong = (
            FfiConverterByteArray.allocationSize(value.delegate) 
            + FfiConverterSequenceString.allocationSize(value.authorizations) 
    )

    /**
     * The order here must stay the same as in read, or the fields would be misread.
     */
    override fun write(value: NewAcmeOrder, buf: ByteBuffer) {
        FfiConverterByteArray.write(value.delegate, buf)
        FfiConverterSequenceString.write(value.authorizations, buf)
    }
}
