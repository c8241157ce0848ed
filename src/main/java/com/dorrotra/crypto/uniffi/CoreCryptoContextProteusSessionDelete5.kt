/*
 * Passes a void-result future handle to the native free entry point.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextProteusSessionDelete5 : Function1<Long, Unit> {
    override fun invoke(future: Long) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_void(
        future,
    )
}
