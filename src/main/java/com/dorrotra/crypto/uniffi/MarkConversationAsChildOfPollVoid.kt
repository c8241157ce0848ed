package com.dorrotra.crypto.uniffi

/**
 * Uses the void poll variant; poll, complete and free must all use the same variant.
 */
internal object MarkConversationAsChildOfPollVoid : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(handle, callback, data)
}
