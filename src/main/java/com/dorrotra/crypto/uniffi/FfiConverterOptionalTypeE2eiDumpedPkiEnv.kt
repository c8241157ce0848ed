/*
 * Lets a nullable E2eiDumpedPkiEnv sit inside a RustBuffer, handing the present case to
 * FfiConverterTypeE2eiDumpedPkiEnv.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// A one-byte tag, 0 for null or 1 followed by the value.
public object FfiConverterOptionalTypeE2eiDumpedPkiEnv : FfiConverterRustBuffer<E2eiDumpedPkiEnv?> {
    override fun read(buf: ByteBuffer): E2eiDumpedPkiEnv? {
        // Any tag other than 0 is read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeE2eiDumpedPkiEnv.read(buf)
    }

    /**
     * The size is one tag byte, plus the nested converter's size when a value is present.
     */
    override fun allocationSize(value: E2eiDumpedPkiEnv?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterTypeE2eiDumpedPkiEnv.allocationSize(value)

    override fun write(value: E2eiDumpedPkiEnv?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeE2eiDumpedPkiEnv.write(value, buf)
        }
    }
}
