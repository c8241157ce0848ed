package com.dorrotra.crypto.uniffi

/**
 * Completes the void future; the status holds any migration error.
 */
internal object ProteusCryptoboxMigrateCompleteVoid : (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(handle: Long, status: UniffiRustCallStatus): Unit =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(handle, status)
}
