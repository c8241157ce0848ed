/*
 * Completes the buffer-returning Rust future for this handle, filling the status on error and
 * returning the raw buffer.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentFinalizeResponseComplete: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(handle: Long, continuation: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(handle, continuation)
    }
}
