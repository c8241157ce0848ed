/*
 * Carries a String-to-ByteArray map inside a RustBuffer. Keys go through FfiConverterString and
 * values through FfiConverterByteArray, following the map's iteration order.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// The Int count of entries, then each key followed by its value.
public object FfiConverterMapStringByteArray : FfiConverterRustBuffer<Map<String, ByteArray>> {
    override fun read(buf: ByteBuffer): Map<String, ByteArray> {
        val len = buf.getInt()
        // len only presizes the map. A repeated key overwrites the earlier entry, so the result
        // can hold fewer than len entries.
        return buildMap<String, ByteArray>(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                put(k, FfiConverterByteArray.read(buf))
            }
        }
    }

    /**
     * Reserves an upper bound; for example, {"ab" -> 3 bytes} reserves 4 + (4 + 6) + (4 + 3) = 21.
     */
    override fun allocationSize(value: Map<String, ByteArray>): ULong =
        4UL + value.entries.sumOf { (k, v) ->
            FfiConverterString.allocationSize(k) + FfiConverterByteArray.allocationSize(v)
        }

    override fun write(value: Map<String, ByteArray>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterByteArray.write(v, buf)
        }
    }
}
