/*
 * Polls the native buffer future for a handle, which calls back with callbackData once it may
 * progress or has finished.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoGetUserIdentitiesPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        callbackData: Long,
    ) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(handle, callback, callbackData)
}
