/*
 * Turns the Byte from completion into a Boolean through FfiConverterBoolean.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoProteusSessionExistsLift : (Byte) -> Boolean {
    override fun invoke(value: Byte) = FfiConverterBoolean.lift(value)
}
