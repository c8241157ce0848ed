/*
 * Finishes the native future for the handle, returning its raw RustBuffer; the native call reports
 * its outcome into status.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiRegisterCrlComplete: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override operator fun invoke(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(handle, status)
    }
}
