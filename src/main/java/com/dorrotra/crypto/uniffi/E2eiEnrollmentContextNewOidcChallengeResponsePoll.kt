/*
 * Passes a future handle, a continuation callback and its Long data value unchanged to the native
 * rust_future_poll_void call.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentContextNewOidcChallengeResponsePoll :
    Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        data: Long,
    ) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(handle, callback, data)
    }
}
