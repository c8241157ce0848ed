package com.dorrotra.crypto.uniffi

/**
 * Hands back the raw buffer, which the WelcomeBundle lift then decodes.
 */
internal object ProcessWelcomeMessageCompleteRustBuffer : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(handle, status)
}
