/*
 * Returns Unit as is, since a void future has nothing to decode.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoProvideTransportLift : (Unit) -> Unit {
    override fun invoke(it: kotlin.Unit) = Unit
}
