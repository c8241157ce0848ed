/*
 * Hands a future handle and a call-status object to the native void completion entry point and
 * returns nothing.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextProteusSessionDelete4 : Function2<Long, UniffiRustCallStatus, Unit> {
    override fun invoke(
        future: Long,
        continuation: UniffiRustCallStatus,
    ) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(
        future,
        continuation,
    )
}
