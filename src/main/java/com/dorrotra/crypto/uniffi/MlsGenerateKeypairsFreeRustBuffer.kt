package com.dorrotra.crypto.uniffi

/**
 * Frees the buffer future; it must use the rust_buffer variant to match poll and complete.
 */
internal object MlsGenerateKeypairsFreeRustBuffer : (Long) -> Unit {
    override fun invoke(handle: Long): Unit =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(handle)
}
