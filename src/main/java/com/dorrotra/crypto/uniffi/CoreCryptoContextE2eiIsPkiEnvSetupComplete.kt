/*
 * Gets the byte result of the finished native future by handle, with errors written to the call
 * status.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiIsPkiEnvSetupComplete: (Long, UniffiRustCallStatus) -> Byte {
    override fun invoke(handle: Long, continuation: UniffiRustCallStatus) = 
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_i8(handle, continuation)
}
