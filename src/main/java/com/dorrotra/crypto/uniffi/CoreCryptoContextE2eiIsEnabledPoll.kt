/*
 * Polls the byte-returning native future, and the callback is invoked with the continuation value
 * when it can be polled again or has finished.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiIsEnabledPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
            UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_i8(handle, callback, continuation)
    }
}
