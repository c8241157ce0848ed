/*
 * Turns a raw Byte from i8 completion into a Boolean with FfiConverterBoolean.
 */
package com.dorrotra.crypto.uniffi

internal val E2eiIsEnabledLift: ((Byte) -> Boolean) = { FfiConverterBoolean.lift(it) }
