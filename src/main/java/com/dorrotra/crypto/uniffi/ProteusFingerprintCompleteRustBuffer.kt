/*
 * Gets the finished proteusFingerprint result from Rust as a raw buffer, which
 * ProteusFingerprintLiftString then converts into a string.
 */
package com.dorrotra.crypto.uniffi

@Suppress("RedundantVisibilityModifier")
@kotlin.OptIn(ExperimentalStdlibApi::class)

// Completes the Rust future backing proteusFingerprint
internal object ProteusFingerprintCompleteRustBuffer : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(`handle`: Long, `continuation`: UniffiRustCallStatus): RustBuffer.ByValue {
        // Any Rust-side error is written into the status struct rather than thrown, so the caller
        // must check it before lifting.
        return UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(`handle`, `continuation`)
    }
}
