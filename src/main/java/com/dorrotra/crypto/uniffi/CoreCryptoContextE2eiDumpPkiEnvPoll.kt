/*
 * Polls the native buffer-returning future for this handle, and the callback is invoked with the
 * continuation value when it is ready for another poll or is done.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiDumpPkiEnvPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(handle: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
            UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(handle, callback, continuation)
    }
}
