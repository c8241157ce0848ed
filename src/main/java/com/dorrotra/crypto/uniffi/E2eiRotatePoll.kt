package com.dorrotra.crypto.uniffi

// Polls the Rust future, handing it the continuation callback and its data.
internal object E2eiRotatePoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override operator fun invoke(
        handle: Long,
        continuation: UniffiRustFutureContinuationCallback,
        data: Long,
    ) {
        // Uses the void variant because rotation yields no value to carry back.
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(handle, continuation, data)
    }
}
