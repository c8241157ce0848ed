package com.dorrotra.crypto.uniffi

/**
 * Same void poll path as MlsInit; only the calling operation differs.
 */
internal object MlsInitWithClientIdPollVoid : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(handle, callback, data)
}
