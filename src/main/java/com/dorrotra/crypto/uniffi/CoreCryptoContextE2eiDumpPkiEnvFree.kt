/*
 * Releases the native buffer-returning future behind this handle, so the handle is unusable for
 * later poll or complete calls.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiDumpPkiEnvFree: (Long) -> Unit {
    override fun invoke(handle: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(handle)
    }
}
