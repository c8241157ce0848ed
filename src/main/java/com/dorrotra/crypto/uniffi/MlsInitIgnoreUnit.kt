package com.dorrotra.crypto.uniffi

/**
 * Unit has no payload to decode, so lifting returns the argument as is.
 */
internal object MlsInitIgnoreUnit : (Unit) -> Unit {
    override fun invoke(it: Unit) = it
}
