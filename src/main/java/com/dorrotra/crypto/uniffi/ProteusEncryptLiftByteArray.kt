package com.dorrotra.crypto.uniffi

@Suppress("RedundantVisibilityModifier")
@kotlin.OptIn(ExperimentalStdlibApi::class)

// Lifts the proteusEncrypt result into a byte array
internal object ProteusEncryptLiftByteArray : (RustBuffer.ByValue) -> ByteArray {
    override fun invoke(`value`: RustBuffer.ByValue): ByteArray {
        // Lift only after a successful completion; failed calls carry no valid bytes.
        return FfiConverterByteArray.lift(value)
    }
}
