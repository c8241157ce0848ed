/*
 * Lifts a raw i8 Byte into a Boolean through FfiConverterBoolean.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextProteusSessionExists6 : Function1<Byte, Boolean> {
    override fun invoke(it: Byte) = FfiConverterBoolean.lift(it)
}
