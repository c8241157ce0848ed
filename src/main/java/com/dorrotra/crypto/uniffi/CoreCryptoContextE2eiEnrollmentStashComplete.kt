/*
 * Completes the native future by handle and returns its raw buffer, with failures recorded in the
 * supplied call status.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiEnrollmentStashComplete: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(handle: Long, continuation: UniffiRustCallStatus) = 
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(handle, continuation)
}
