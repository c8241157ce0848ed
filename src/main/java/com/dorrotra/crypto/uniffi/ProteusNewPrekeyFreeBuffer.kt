/*
 * Releases the buffer-returning Rust future named by the Long handle.
 */
package com.dorrotra.crypto.uniffi

internal object ProteusNewPrekeyFreeBuffer: (Long) -> Unit {
    override fun invoke(value: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(value)
    }
}
