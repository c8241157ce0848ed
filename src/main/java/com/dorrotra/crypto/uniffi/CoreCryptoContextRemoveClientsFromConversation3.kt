/*
 * Relays a future handle, a continuation callback and its callback data, in that order, to the
 * native poll entry point used for void-result futures.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextRemoveClientsFromConversation3 : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(
        future: Long,
        callback: UniffiRustFutureContinuationCallback,
        callbackData: Long,
    ) = 
        
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(
        future,
        callback,
        callbackData,
        
    )
}
