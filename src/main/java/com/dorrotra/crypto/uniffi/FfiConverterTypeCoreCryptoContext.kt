/*
 * Carries a CoreCryptoContext across the native boundary as its pointer. lower hands out a clone
 * from uniffiClonePointer and lift wraps a pointer. read and write move that pointer as an 8-byte
 * long, and write clones it on every call.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeCoreCryptoContext: FfiConverter<CoreCryptoContext, Pointer> {
    override fun lower(value: CoreCryptoContext): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): CoreCryptoContext = CoreCryptoContext(value)

    override fun read(buf: ByteBuffer): CoreCryptoContext = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: CoreCryptoContext) = 8UL

    override fun write(value: CoreCryptoContext, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
