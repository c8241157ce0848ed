/*
 * Polls the native void-result future named by the Long, forwarding callback and continuationData
 * unchanged to the native call.
 */
package com.dorrotra.crypto.uniffi

internal object NewDpopChallengeResponsePoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(the: Long, callback: UniffiRustFutureContinuationCallback, continuationData: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(the, callback, continuationData)
    }
}
