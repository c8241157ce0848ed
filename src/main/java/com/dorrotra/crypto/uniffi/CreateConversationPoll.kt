/*
 * Polls the native void future behind handle; the runtime later invokes callback, passing data
 * back, so the caller knows to poll again or complete.
 */
package com.dorrotra.crypto.uniffi

internal object CreateConversationPoll : kotlin.jvm.functions.Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        data: Long,
    ) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(handle, callback, data)
}
