/*
 * Drives the native buffer-returning future one step, and the callback gets the continuation value
 * when it should be polled again or has completed.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiEnrollmentStashPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
            UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(handle, callback, continuation)
    }
}
