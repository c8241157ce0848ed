/*
 * Forwards a future handle, a continuation callback and its callback data to the native poll entry
 * point for futures whose result is a RustBuffer.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextProteusSessionFromMessage3 : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(
        future: Long,
        callback: UniffiRustFutureContinuationCallback,
        callbackData: Long,
    ) = 
        
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(
        future,
        callback,
        callbackData,
        
    )
}
