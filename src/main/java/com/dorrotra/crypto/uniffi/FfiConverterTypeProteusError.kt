/*
 * Encodes and decodes ProteusException values as a 4-byte integer tag, followed by a payload only
 * for Other. read, allocationSize and write must agree on the tags 1 to 4 and on what follows each
 * tag.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeProteusError : FfiConverterRustBuffer<ProteusException> {
    override fun read(buf: ByteBuffer): ProteusException =
        when (buf.getInt()) {
            1 -> ProteusException.SessionNotFound()
            2 -> ProteusException.DuplicateMessage()
            3 -> ProteusException.RemoteIdentityChanged()
            4 -> ProteusException.Other(
                FfiConverterUShort.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }

    override fun allocationSize(value: ProteusException): ULong =
        when (value) {
            is ProteusException.SessionNotFound -> 4UL
            is ProteusException.DuplicateMessage -> 4UL
            is ProteusException.RemoteIdentityChanged -> 4UL
            is ProteusException.Other -> 4UL + FfiConverterUShort.allocationSize(value.v1)
        }

    override fun write(
        value: ProteusException,
        buf: ByteBuffer,
    ) {
        when (value) {
            is ProteusException.SessionNotFound ->
                buf.putInt(1)
            is ProteusException.DuplicateMessage ->
                buf.putInt(2)
            is ProteusException.RemoteIdentityChanged ->
                buf.putInt(3)
            is ProteusException.Other -> {
                // The tag goes first, because read consumes it before reading the UShort payload.
                buf.putInt(4)
                FfiConverterUShort.write(value.v1, buf)
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
