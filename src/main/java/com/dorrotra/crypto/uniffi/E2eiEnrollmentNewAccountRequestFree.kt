/*
 * Releases the native buffer-returning future identified by the handle, ending its life.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentNewAccountRequestFree: (Long) -> Unit {
    override fun invoke(handle: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(handle)
    }
}
