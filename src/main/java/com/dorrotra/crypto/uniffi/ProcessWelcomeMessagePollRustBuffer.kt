package com.dorrotra.crypto.uniffi

/**
 * Welcome processing yields a buffer, hence the rust_buffer poll variant.
 */
internal object ProcessWelcomeMessagePollRustBuffer : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(handle, callback, data)
}
