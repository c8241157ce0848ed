/*
 * Lets a nullable X509Identity sit inside a RustBuffer, handing the present case to
 * FfiConverterTypeX509Identity.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// A one-byte tag, 0 for null or 1 followed by the value.
public object FfiConverterOptionalTypeX509Identity : FfiConverterRustBuffer<X509Identity?> {
    override fun read(buf: ByteBuffer): X509Identity? {
        // Any tag other than 0 is read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeX509Identity.read(buf)
    }

    /**
     * The size is one tag byte, plus the nested converter's size when a value is present.
     */
    override fun allocationSize(value: X509Identity?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterTypeX509Identity.allocationSize(value)

    override fun write(value: X509Identity?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeX509Identity.write(value, buf)
        }
    }
}
