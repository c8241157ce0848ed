/*
 * Encodes DeviceStatus as ordinal + 1 in a 4-byte Int and decodes it by indexing values() with
 * that number minus one. Reordering the enum constants changes every wire value.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeDeviceStatus: FfiConverterRustBuffer<DeviceStatus> {
    override fun read(buf: ByteBuffer) = try {
        DeviceStatus.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: DeviceStatus) = 4UL

    override fun write(value: DeviceStatus, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
