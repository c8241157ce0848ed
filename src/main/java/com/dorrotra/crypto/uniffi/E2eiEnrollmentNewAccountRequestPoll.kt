/*
 * Polls the native buffer future by handle; the callback is invoked with the data value when
 * progress is possible.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentNewAccountRequestPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(handle, callback, data)
    }
}
