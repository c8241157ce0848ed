/*
 * Frees the byte-returning native future, so the handle cannot be used after this.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiIsEnabledFree: (Long) -> Unit {
    override fun invoke(handle: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_i8(handle)
    }
}
