package com.dorrotra.crypto.uniffi

/**
 * Cryptobox migration returns nothing, so it polls the void future.
 */
internal object ProteusCryptoboxMigratePollVoid : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(handle, callback, data)
}
