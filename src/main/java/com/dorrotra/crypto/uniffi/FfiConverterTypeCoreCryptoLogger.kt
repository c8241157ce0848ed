package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

/**
 * A Kotlin CoreCryptoLogger crosses as a handle into handleMap, which the native side hands back to the
 * callbacks of uniffiCallbackInterfaceCoreCryptoLogger and releases through its uniffiFree.
 */
public object FfiConverterTypeCoreCryptoLogger: FfiConverter<CoreCryptoLogger, Pointer> {
    internal val handleMap = UniffiHandleMap<CoreCryptoLogger>()

    override fun lower(value: CoreCryptoLogger): Pointer = Pointer(handleMap.insert(value))

    override fun lift(value: Pointer): CoreCryptoLogger = handleMap.get(Pointer.nativeValue(value))

    override fun read(buf: ByteBuffer): CoreCryptoLogger = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: CoreCryptoLogger) = 8UL

    override fun write(value: CoreCryptoLogger, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
