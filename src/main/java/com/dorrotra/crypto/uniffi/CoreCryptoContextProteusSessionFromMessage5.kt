/*
 * Passes a RustBuffer-result future handle to the native free entry point for that result type.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextProteusSessionFromMessage5 : Function1<Long, Unit> {
    override fun invoke(future: Long) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(
        future,
    )
}
