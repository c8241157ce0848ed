/*
 * Completes the native buffer future for a handle, returning its RustBuffer and writing any error
 * into status.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoProteusFingerprintComplete :
    (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(
        handle: Long,
        status: UniffiRustCallStatus,
    ) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(handle, status)
}
