/*
 * Releases the native i8 future that the given handle refers to.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoProteusSessionExistsFree : (Long) -> Unit {
    override fun invoke(handle: Long) =
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_i8(handle)
}
