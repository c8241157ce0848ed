/*
 * Completes the native i8 future for a handle, returning a Byte, with any error written into
 * status.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoProteusSessionExistsComplete :
    (Long, UniffiRustCallStatus) -> Byte {
    override fun invoke(
        handle: Long,
        status: UniffiRustCallStatus,
    ) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_i8(handle, status)
}
