/*
 * Polls the buffer-returning Rust future named by the Long handle, handing over callback and
 * callbackData for the continuation.
 */
package com.dorrotra.crypto.uniffi

internal object ProteusLastResortPrekeyPollBuffer: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(
        value: Long,
        callback: UniffiRustFutureContinuationCallback,
        callbackData: Long
    ) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(value, callback, callbackData)
    }
}
