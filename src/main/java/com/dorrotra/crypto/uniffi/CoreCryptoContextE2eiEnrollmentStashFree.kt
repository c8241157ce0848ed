/*
 * Frees the native buffer-returning future, so no poll or complete call may reuse this handle
 * afterward.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiEnrollmentStashFree: (Long) -> Unit {
    override fun invoke(handle: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(handle)
    }
}
