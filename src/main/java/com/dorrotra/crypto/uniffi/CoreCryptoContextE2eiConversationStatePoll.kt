/*
 * Asks the native buffer-returning future to progress, and the callback receives the continuation
 * value once it can be polled again or has finished.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiConversationStatePoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
            UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(handle, callback, continuation)
    }
}
