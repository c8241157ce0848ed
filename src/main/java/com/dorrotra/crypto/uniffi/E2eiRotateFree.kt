/*
 * Releases the void native future behind the handle; don't reuse the handle afterwards.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiRotateFree: (Long) -> Unit {
    override operator fun invoke(handle: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_void(handle)
    }
}
