/*
 * Asks Rust to advance the proteusEncryptBatched future and to call back when it is ready to
 * complete or should be polled again.
 */
package com.dorrotra.crypto.uniffi

@Suppress("RedundantVisibilityModifier")
@kotlin.OptIn(ExperimentalStdlibApi::class)

// Polls the Rust future backing proteusEncryptBatched
internal object ProteusEncryptBatchedPollRustBuffer : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(`handle`: Long, `callback`: UniffiRustFutureContinuationCallback, `callbackData`: Long) {
        // The native side passes callbackData to callback, so the caller can tell which pending
        // future woke up.
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(`handle`, `callback`, `callbackData`)
    }
}
