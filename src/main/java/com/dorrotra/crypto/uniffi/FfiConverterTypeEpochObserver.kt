package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer

import java.nio.ByteBuffer

// Foreign EpochObserver implementations are passed across the FFI as integer handles
// kept in handleMap; the handles are represented as Pointers.
public object FfiConverterTypeEpochObserver: FfiConverter<EpochObserver, Pointer> {
    /**
     * Holds the foreign implementations that lower has turned into handles.
     */
    internal val handleMap = UniffiHandleMap<EpochObserver>()

    /**
     * Each call inserts into handleMap, so every lowering or write adds a new entry.
     */
    override fun lower(value: EpochObserver): Pointer = Pointer(handleMap.insert(value))

    /**
     * Lifting wraps the handle in EpochObserverImpl instead of looking it up in handleMap.
     */
    override fun lift(value: Pointer): EpochObserver {
        return EpochObserverImpl(value)
    }

    override fun read(buf: ByteBuffer): EpochObserver {
        // Handles are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Matches the 8-byte long that write puts in the buffer.
     */
    override fun allocationSize(value: EpochObserver) = 8UL

    override fun write(value: EpochObserver, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
