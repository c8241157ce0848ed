/*
 * Releases the native void future that the given handle refers to.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoProvideTransportFree : (Long) -> Unit {
    override fun invoke(handle: Long) =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_void(handle)
}
