/*
 * Lets a nullable MlsWirePolicy sit inside a RustBuffer, handing the present case to
 * FfiConverterTypeMlsWirePolicy.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// A one-byte tag, 0 for null or 1 followed by the value.
public object FfiConverterOptionalTypeMlsWirePolicy : FfiConverterRustBuffer<MlsWirePolicy?> {
    override fun read(buf: ByteBuffer): MlsWirePolicy? {
        // Any tag other than 0 is read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMlsWirePolicy.read(buf)
    }

    /**
     * The size is one tag byte, plus the nested converter's size when a value is present.
     */
    override fun allocationSize(value: MlsWirePolicy?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterTypeMlsWirePolicy.allocationSize(value)

    override fun write(value: MlsWirePolicy?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMlsWirePolicy.write(value, buf)
        }
    }
}
