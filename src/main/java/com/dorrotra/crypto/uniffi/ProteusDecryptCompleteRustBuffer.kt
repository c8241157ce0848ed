/*
 * Gets the finished proteusDecrypt result from Rust as a raw buffer, which
 * ProteusDecryptLiftByteArray then converts into bytes.
 */
package com.dorrotra.crypto.uniffi

@Suppress("RedundantVisibilityModifier")
@kotlin.OptIn(ExperimentalStdlibApi::class)

// Completes the Rust future backing proteusDecrypt
internal object ProteusDecryptCompleteRustBuffer : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(`handle`: Long, `continuation`: UniffiRustCallStatus): RustBuffer.ByValue {
        // Any Rust-side error is written into the status struct rather than thrown here.
        return UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(`handle`, `continuation`)
    }
}
