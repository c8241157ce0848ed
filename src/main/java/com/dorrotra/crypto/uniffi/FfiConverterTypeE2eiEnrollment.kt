/*
 * Passes E2eiEnrollment objects across the boundary as native pointers. lower hands out the
 * object's cloned pointer and lift wraps a pointer in a new E2eiEnrollment; inside a buffer the
 * pointer travels as an 8-byte long.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeE2eiEnrollment: FfiConverter<E2eiEnrollment, Pointer> {
    override fun lower(value: E2eiEnrollment): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): E2eiEnrollment {
        return E2eiEnrollment(value)
    }

    override fun read(buf: ByteBuffer): E2eiEnrollment {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: E2eiEnrollment) = 8UL

    override fun write(value: E2eiEnrollment, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
