package com.dorrotra.crypto.uniffi

/**
 * Decodes the completed buffer into a WelcomeBundle, as the external-commit join does.
 */
internal object ProcessWelcomeMessageLiftWelcomeBundle : (RustBuffer.ByValue) -> WelcomeBundle {
    override fun invoke(it: RustBuffer.ByValue): WelcomeBundle =
        FfiConverterTypeWelcomeBundle.lift(it)
}
