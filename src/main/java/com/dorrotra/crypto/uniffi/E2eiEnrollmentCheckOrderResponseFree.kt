/*
 * Releases the native future behind a handle through the rust_future_free_rust_buffer call.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentCheckOrderResponseFree : Function1<Long, Unit> {
    override fun invoke(handle: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(handle)
    }
}
