/*
 * Lets a nullable Ciphersuite sit inside a RustBuffer. The present value is handled by
 * FfiConverterUShort, so here Ciphersuite shares the UShort encoding.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// A one-byte tag, 0 for null or 1 followed by the value.
public object FfiConverterOptionalTypeCiphersuite : FfiConverterRustBuffer<Ciphersuite?> {
    override fun read(buf: ByteBuffer): Ciphersuite? {
        // Any tag other than 0 is read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterUShort.read(buf)
    }

    /**
     * The size is the one tag byte plus whatever FfiConverterUShort reserves.
     */
    override fun allocationSize(value: Ciphersuite?): ULong =
        if (value == null) 1UL else 1UL + FfiConverterUShort.allocationSize(value)

    override fun write(value: Ciphersuite?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterUShort.write(value, buf)
        }
    }
}
