/*
 * Passes MlsTransport objects across the native boundary as numeric handles. Outgoing objects are
 * stored in handleMap, and the number returned becomes the pointer. Incoming pointers are wrapped
 * in MlsTransportImpl.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeMlsTransport: FfiConverter<MlsTransport, Pointer> {
    internal val handleMap = UniffiHandleMap<MlsTransport>()

    override fun lower(value: MlsTransport): Pointer = Pointer(handleMap.insert(value))

    override fun lift(value: Pointer): MlsTransport = MlsTransportImpl(value)

    /**
     * The 8-byte handle is read as a long, matching the size that allocationSize reports and write
     * puts.
     */
    override fun read(buf: ByteBuffer): MlsTransport = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: MlsTransport) = 8UL

    override fun write(value: MlsTransport, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
