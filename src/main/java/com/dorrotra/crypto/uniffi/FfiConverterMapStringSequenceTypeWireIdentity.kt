/*
 * Carries a map from String to lists of WireIdentity inside a RustBuffer. Keys go through
 * FfiConverterString and each list through FfiConverterSequenceTypeWireIdentity, so every value
 * carries its own item count.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// The Int count of entries, then each key followed by its value.
public object FfiConverterMapStringSequenceTypeWireIdentity : FfiConverterRustBuffer<Map<String, List<WireIdentity>>> {
    override fun read(buf: ByteBuffer): Map<String, List<WireIdentity>> {
        val len = buf.getInt()
        // A repeated key keeps only the last list read, so the map can end up smaller than len.
        return buildMap<String, List<WireIdentity>>(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                put(k, FfiConverterSequenceTypeWireIdentity.read(buf))
            }
        }
    }

    /**
     * The sum mirrors write, which emits for each entry a key and then its list, in the map's
     * iteration order.
     */
    override fun allocationSize(value: Map<String, List<WireIdentity>>): ULong =
        4UL + value.entries.sumOf { (k, v) ->
            FfiConverterString.allocationSize(k) + FfiConverterSequenceTypeWireIdentity.allocationSize(v)
        }

    override fun write(value: Map<String, List<WireIdentity>>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterSequenceTypeWireIdentity.write(v, buf)
        }
    }
}
