/*
 * Turns the completed byte into a Boolean using FfiConverterBoolean.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiIsEnabledLift: (Byte) -> Boolean {
    override fun invoke(byte: Byte) =
        FfiConverterBoolean.lift(byte)
}
