package com.dorrotra.crypto.uniffi

/**
 * There is no result to lift, so Unit is passed through unchanged.
 */
internal object MlsInitWithClientIdIgnoreUnit : (Unit) -> Unit {
    override fun invoke(it: Unit) = it
}
