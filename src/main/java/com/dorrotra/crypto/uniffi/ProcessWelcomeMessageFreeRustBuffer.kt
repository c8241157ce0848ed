package com.dorrotra.crypto.uniffi

/**
 * Frees the buffer future; it must match the rust_buffer poll and complete.
 */
internal object ProcessWelcomeMessageFreeRustBuffer : (Long) -> Unit {
    override fun invoke(handle: Long): Unit =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(handle)
}
