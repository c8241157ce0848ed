/*
 * Releases the native resources of the proteusEncrypt future once its result has been taken.
 */
package com.dorrotra.crypto.uniffi

@Suppress("RedundantVisibilityModifier")
@kotlin.OptIn(ExperimentalStdlibApi::class)

// Frees the Rust future backing proteusEncrypt
internal object ProteusEncryptFreeRustBuffer : (Long) -> Unit {
    override fun invoke(handle: Long) {
        // Passes the handle through unchanged, so it must not be used again after this call.
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(handle)
    }
}
