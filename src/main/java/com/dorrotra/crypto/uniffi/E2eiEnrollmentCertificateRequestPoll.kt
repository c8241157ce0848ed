/*
 * Passes a future handle, a continuation callback and its Long data value unchanged to the native
 * rust_future_poll_rust_buffer call.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentCertificateRequestPoll :
    Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        data: Long,
    ) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(handle, callback, data)
    }
}
