package com.dorrotra.crypto.uniffi

// Polls the Rust future, handing it the continuation callback and its data.
internal object EncryptMessagePoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override operator fun invoke(
        handle: Long,
        continuation: UniffiRustFutureContinuationCallback,
        data: Long,
    ) {
        // Uses the rust_buffer variant, matching the buffer that EncryptMessageComplete returns.
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(handle, continuation, data)
    }
}
