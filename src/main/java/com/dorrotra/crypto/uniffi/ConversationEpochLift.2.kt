/*
 * Turns the raw Long from the native u64 future into a ULong through FfiConverterULong.
 */
package com.dorrotra.crypto.uniffi

import kotlin.jvm.functions.Function1

internal object ConversationEpochLift : Function1<Long, ULong> {
    override fun invoke(value: Long) = FfiConverterULong.lift(value)
}
