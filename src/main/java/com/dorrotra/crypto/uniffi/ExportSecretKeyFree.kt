/*
 * Releases the native future behind the handle; don't use the handle after this call.
 */
package com.dorrotra.crypto.uniffi

internal object ExportSecretKeyFree: (Long) -> Unit {
    override operator fun invoke(handle: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(handle)
    }
}
