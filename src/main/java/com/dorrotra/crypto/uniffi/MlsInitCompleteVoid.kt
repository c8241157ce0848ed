package com.dorrotra.crypto.uniffi

/**
 * Completes the void future; the status carries any error from the call.
 */
internal object MlsInitCompleteVoid : (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(handle: Long, status: UniffiRustCallStatus): Unit =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(handle, status)
}
