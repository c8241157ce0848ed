/*
 * Serializes ProteusAutoPrekeyBundle as an unsigned short id followed by the pkb byte array. It
 * reads them back in the same order.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeProteusAutoPrekeyBundle: FfiConverterRustBuffer<ProteusAutoPrekeyBundle> {
    override fun read(buf: ByteBuffer): ProteusAutoPrekeyBundle {
        return ProteusAutoPrekeyBundle(
            id = FfiConverterUShort.read(buf),
            pkb = FfiConverterByteArray.read(buf),
        )
    }

    /**
     * The id's encoded size plus the byte array's encoded size gives the total bytes that write
     * will need.
     */
    override fun allocationSize(value: ProteusAutoPrekeyBundle): ULong = (
            FfiConverterUShort.allocationSize(value.id) 
            + FfiConverterByteArray.allocationSize(value.pkb) 
    )

    /**
     * The id must come first, since read takes the unsigned short before the byte array.
     */
    override fun write(value: ProteusAutoPrekeyBundle, buf: ByteBuffer) {
        FfiConverterUShort.write(value.id, buf)
        FfiConverterByteArray.write(value.pkb, buf)
    }
}
