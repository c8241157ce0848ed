/*
 * Finishes the void native future for the handle; no value comes back, only the outcome written
 * into status.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiRotateComplete: (Long, UniffiRustCallStatus) -> Unit {
    override operator fun invoke(handle: Long, status: UniffiRustCallStatus) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(handle, status)
    }
}
