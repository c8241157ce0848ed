package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

/**
 * A Kotlin CoreCryptoCommand crosses as a handle into handleMap, which the native side hands back to the
 * callbacks of uniffiCallbackInterfaceCoreCryptoCommand and releases through its uniffiFree.
 */
public object FfiConverterTypeCoreCryptoCommand: FfiConverter<CoreCryptoCommand, Pointer> {
    internal val handleMap = UniffiHandleMap<CoreCryptoCommand>()

    override fun lower(value: CoreCryptoCommand): Pointer = Pointer(handleMap.insert(value))

    override fun lift(value: Pointer): CoreCryptoCommand = handleMap.get(Pointer.nativeValue(value))

    override fun read(buf: ByteBuffer): CoreCryptoCommand = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: CoreCryptoCommand) = 8UL

    override fun write(value: CoreCryptoCommand, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
