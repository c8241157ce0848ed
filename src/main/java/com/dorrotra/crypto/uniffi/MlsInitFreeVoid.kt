package com.dorrotra.crypto.uniffi

/**
 * Releases the init future; the handle must not be polled or completed after this.
 */
internal object MlsInitFreeVoid : (Long) -> Unit {
    override fun invoke(handle: Long): Unit =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_void(handle)
}
