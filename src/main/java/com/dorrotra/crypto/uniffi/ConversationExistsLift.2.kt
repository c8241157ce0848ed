/*
 * Turns the raw Byte from the native i8 future into a Boolean through FfiConverterBoolean.
 */
package com.dorrotra.crypto.uniffi

import kotlin.jvm.functions.Function1

internal object ConversationExistsLift : Function1<Byte, Boolean> {
    override fun invoke(value: Byte) = FfiConverterBoolean.lift(value)
}
