/*
 * Polls the native buffer future by handle, passing a callback that is called with the data value
 * when ready.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentGetRefreshTokenPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(handle, callback, data)
    }
}
