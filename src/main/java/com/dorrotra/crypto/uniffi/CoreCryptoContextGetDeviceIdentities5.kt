/*
 * Releases the future by passing its handle to the native free function for buffer futures.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextGetDeviceIdentities5 : Function1<Long, Unit> {
    override fun invoke(future: Long) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(
        future,
    )
}
