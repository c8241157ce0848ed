/*
 * Passes a future handle and call status to the native i8 completion call and returns the raw Byte
 * it yields.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextProteusSessionExists4 : Function2<Long, UniffiRustCallStatus, Byte> {
    override fun invoke(
        future: Long,
        continuation: UniffiRustCallStatus,
    ) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_i8(
        future,
        continuation,
    )
}
