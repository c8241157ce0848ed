package com.dorrotra.crypto.uniffi

/**
 * Buffer-returning poll; it must pair with the rust_buffer complete and free.
 */
internal object MlsGenerateKeypairsPollRustBuffer : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(handle, callback, data)
}
