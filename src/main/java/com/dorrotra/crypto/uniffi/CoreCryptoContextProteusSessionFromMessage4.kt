/*
 * Passes a future handle and call status to the native RustBuffer completion call and returns the
 * RustBuffer.ByValue it yields.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextProteusSessionFromMessage4 : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    override fun invoke(
        future: Long,
        continuation: UniffiRustCallStatus,
    ) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(
        future,
        continuation,
    )
}
