package com.dorrotra.crypto.uniffi

@Suppress("RedundantVisibilityModifier")
@kotlin.OptIn(ExperimentalStdlibApi::class)

// Lifts the proteusDecrypt result into a byte array
internal object ProteusDecryptLiftByteArray : (RustBuffer.ByValue) -> ByteArray {
    override fun invoke(`value`: RustBuffer.ByValue): ByteArray {
        // Call only on a successful result, after the status has been checked.
        return FfiConverterByteArray.lift(value)
    }
}
