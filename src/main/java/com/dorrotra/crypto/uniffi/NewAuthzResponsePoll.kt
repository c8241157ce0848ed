/*
 * Polls the native buffer-result future named by the Long, forwarding callback and
 * continuationData unchanged to the native call.
 */
package com.dorrotra.crypto.uniffi

internal object NewAuthzResponsePoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(the: Long, callback: UniffiRustFutureContinuationCallback, continuationData: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(the, callback, continuationData)
    }
}
