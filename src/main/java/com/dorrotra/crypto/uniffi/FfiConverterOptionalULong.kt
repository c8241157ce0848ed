/*
 * Lets a nullable ULong sit inside a RustBuffer, handing the present case to FfiConverterULong.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// A one-byte tag, 0 for null or 1 followed by the value.
public object FfiConverterOptionalULong : FfiConverterRustBuffer<ULong?> {
    override fun read(buf: ByteBuffer): ULong? {
        // Any tag other than 0 is read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterULong.read(buf)
    }

    /**
     * The size is one tag byte, plus FfiConverterULong's size when a value is present.
     */
    override fun allocationSize(value: ULong?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterULong.allocationSize(value)

    override fun write(value: ULong?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterULong.write(value, buf)
        }
    }
}
