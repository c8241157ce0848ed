/*
 * Maps UInt to the signed Int used across the boundary and back by keeping the bit pattern. For
 * example, 4294967295u travels as -1.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterUInt : FfiConverter<UInt, Int> {
    override fun lift(value: Int): UInt = value.toUInt()

    override fun read(buf: ByteBuffer): UInt = lift(buf.getInt())

    override fun lower(value: UInt): Int = value.toInt()

    override fun allocationSize(value: UInt) = 4UL

    override fun write(
        value: UInt,
        buf: ByteBuffer,
    ) {
        // Always writes four bytes, matching allocationSize.
        buf.putInt(value.toInt())
    }
}
