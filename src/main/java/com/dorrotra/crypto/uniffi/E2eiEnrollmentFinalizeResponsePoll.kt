/*
 * Drives the native buffer future forward; the callback receives the data value once it can make
 * progress.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentFinalizeResponsePoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(handle, callback, data)
    }
}
