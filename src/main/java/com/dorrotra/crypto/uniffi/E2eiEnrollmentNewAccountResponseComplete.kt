/*
 * Completes a void Rust future by handle, reporting any error only through the status argument.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentNewAccountResponseComplete: (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(handle: Long, continuation: UniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(handle, continuation)
    }
}
