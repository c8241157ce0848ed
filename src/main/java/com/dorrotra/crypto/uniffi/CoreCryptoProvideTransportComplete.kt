/*
 * Completes the native void future for a handle, with any error written into status.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoProvideTransportComplete : (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(handle: Long, status: UniffiRustCallStatus) =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(handle, status)
}
