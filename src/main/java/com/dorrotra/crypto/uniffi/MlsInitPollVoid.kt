package com.dorrotra.crypto.uniffi

/**
 * MLS init returns nothing, so it uses the void poll variant.
 */
internal object MlsInitPollVoid : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(handle, callback, data)
}
