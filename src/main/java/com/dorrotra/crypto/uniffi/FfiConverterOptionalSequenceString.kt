/*
 * Lets a nullable list of strings sit inside a RustBuffer, handing the present case to
 * FfiConverterSequenceString.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// A one-byte tag, 0 for null or 1 followed by the value.
public object FfiConverterOptionalSequenceString : FfiConverterRustBuffer<List<String>?> {
    override fun read(buf: ByteBuffer): List<String>? {
        // Any tag other than 0 is read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceString.read(buf)
    }

    /**
     * null takes 1 byte, while an empty list takes 5 (tag plus a count of 0), so the two stay
     * distinct.
     */
    override fun allocationSize(value: List<String>?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterSequenceString.allocationSize(value)

    override fun write(value: List<String>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceString.write(value, buf)
        }
    }
}
