/*
 * Drives the byte-returning native future forward, and the callback receives the continuation
 * value once another poll is due or the result is ready.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiIsPkiEnvSetupPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
            UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_i8(handle, callback, continuation)
    }
}
