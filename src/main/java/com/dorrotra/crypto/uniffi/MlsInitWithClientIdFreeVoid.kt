package com.dorrotra.crypto.uniffi

/**
 * Releases the future; the handle is invalid after this call.
 */
internal object MlsInitWithClientIdFreeVoid : (Long) -> Unit {
    override fun invoke(handle: Long): Unit =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_void(handle)
}
