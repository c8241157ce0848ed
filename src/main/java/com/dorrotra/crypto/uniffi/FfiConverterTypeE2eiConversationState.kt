/*
 * Converts E2eiConversationState to and from a 4-byte integer in a buffer, writing each constant
 * as its ordinal plus one.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeE2eiConversationState: FfiConverterRustBuffer<E2eiConversationState> {
    override fun read(buf: ByteBuffer) = try {
        // A wire value of 1 picks the first constant; 0 or anything past the constant count throws
        // IndexOutOfBoundsException, rethrown as RuntimeException.
        E2eiConversationState.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: E2eiConversationState) = 4UL

    override fun write(value: E2eiConversationState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
