package com.dorrotra.crypto.uniffi

@Suppress("RedundantVisibilityModifier")
@kotlin.OptIn(ExperimentalStdlibApi::class)

// Lifts the proteusEncryptBatched result into a map of session id to ciphertext
internal object ProteusEncryptBatchedLiftMap : (RustBuffer.ByValue) -> Map<kotlin.String, ByteArray> {
    override fun invoke(`value`: RustBuffer.ByValue): Map<kotlin.String, ByteArray> {
        // Lift only on success; entry layout is defined by FfiConverterMapStringByteArray.
        return FfiConverterMapStringByteArray.lift(value)
    }
}
