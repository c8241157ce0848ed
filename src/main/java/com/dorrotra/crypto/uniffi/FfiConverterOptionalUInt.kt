/*
 * Lets a nullable UInt sit inside a RustBuffer, handing the present case to FfiConverterUInt.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// A one-byte tag, 0 for null or 1 followed by the value.
public object FfiConverterOptionalUInt : FfiConverterRustBuffer<UInt?> {
    override fun read(buf: ByteBuffer): UInt? {
        // Any tag other than 0 is read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterUInt.read(buf)
    }

    /**
     * The size is one tag byte, plus FfiConverterUInt's size when a value is present.
     */
    override fun allocationSize(value: UInt?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterUInt.allocationSize(value)

    override fun write(value: UInt?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterUInt.write(value, buf)
        }
    }
}
