/*
 * Decodes the completed RustBuffer result into a Kotlin String.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoProteusFingerprintLocalLift : (RustBuffer.ByValue) -> String {
    override fun invoke(it: RustBuffer.ByValue) = FfiConverterString.lift(it)
}
