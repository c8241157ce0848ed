/*
 * Polls the pointer-returning native future, and the callback receives the continuation value once
 * it is ready for another poll or has finished.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiEnrollmentStashPopPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
            UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_pointer(handle, callback, continuation)
    }
}
