/*
 * Completes the Rust future for this handle, returning its result buffer and recording any failure
 * in the status.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentGetRefreshTokenComplete: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(handle: Long, continuation: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(handle, continuation)
    }
}
