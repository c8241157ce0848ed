/*
 * Completes the native future by handle and returns the object pointer it produced, with any
 * failure reported through the call status.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer

internal object CoreCryptoContextE2eiEnrollmentStashPopComplete: (Long, UniffiRustCallStatus) -> Pointer {
    override fun invoke(handle: Long, continuation: UniffiRustCallStatus) = 
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_pointer(handle, continuation)
}
