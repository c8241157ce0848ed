/*
 * Finishes the Rust future named by the handle, reporting any error through the status and
 * returning its result buffer.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentNewAccountRequestComplete: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(handle: Long, continuation: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(handle, continuation)
    }
}
