/*
 * Converts the raw buffer from ProteusFingerprintLocalCompleteRustBuffer into a Kotlin string.
 */
package com.dorrotra.crypto.uniffi

@Suppress("RedundantVisibilityModifier")
@kotlin.OptIn(ExperimentalStdlibApi::class)

// Lifts the proteusFingerprintLocal result into a string
internal object ProteusFingerprintLocalLiftString : (RustBuffer.ByValue) -> kotlin.String {
    override fun invoke(`value`: RustBuffer.ByValue): kotlin.String {
        // Decoding is left to the shared FfiConverterString, the same converter used for
        // proteusFingerprint.
        return FfiConverterString.lift(value)
    }
}
