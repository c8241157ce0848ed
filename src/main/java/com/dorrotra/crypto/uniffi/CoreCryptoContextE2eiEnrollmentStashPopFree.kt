/*
 * Frees the pointer-returning native future for this handle, so it must not be polled or completed
 * afterward.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiEnrollmentStashPopFree: (Long) -> Unit {
    override fun invoke(handle: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_pointer(handle)
    }
}
