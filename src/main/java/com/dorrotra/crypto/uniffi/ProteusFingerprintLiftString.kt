package com.dorrotra.crypto.uniffi

@Suppress("RedundantVisibilityModifier")
@kotlin.OptIn(ExperimentalStdlibApi::class)

// Lifts the proteusFingerprint result into a string
internal object ProteusFingerprintLiftString : (RustBuffer.ByValue) -> kotlin.String {
    override fun invoke(`value`: RustBuffer.ByValue): kotlin.String {
        // Text decoding is done by FfiConverterString; lift only after success.
        return FfiConverterString.lift(value)
    }
}
