/*
 * Gets the completed native future's raw buffer result by handle, with any error reported through
 * the passed call status.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiDumpPkiEnvComplete: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(handle: Long, continuation: UniffiRustCallStatus) = 
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(handle, continuation)
}
