/*
 * Turns a RustBuffer into a WelcomeBundle through FfiConverterTypeWelcomeBundle.lift, as a
 * callable object.
 */
package com.dorrotra.crypto.uniffi

internal object JoinByExternalCommitLiftWelcomeBundle : (RustBuffer.ByValue) -> WelcomeBundle {
    override fun invoke(it: RustBuffer.ByValue): WelcomeBundle =
        FfiConverterTypeWelcomeBundle.lift(it)
}
