/*
 * Frees the native buffer-returning future for this handle, so it must not be polled or completed
 * afterward.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiConversationStateFree: (Long) -> Unit {
    override fun invoke(handle: Long) {
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(handle)
    }
}
