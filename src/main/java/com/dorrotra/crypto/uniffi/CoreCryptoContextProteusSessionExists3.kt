/*
 * Forwards a future handle, a continuation callback and its callback data to the native poll entry
 * point for futures with an i8 result.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextProteusSessionExists3 : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(
        future: Long,
        callback: UniffiRustFutureContinuationCallback,
        callbackData: Long,
    ) = 
        
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_i8(
        future,
        callback,
        callbackData,
        
    )
}
