/*
 * Polls a native u16 future and passes the callback and the Long data through unchanged.
 */
package com.dorrotra.crypto.uniffi

internal val ConversationCiphersuitePoll: ((Long, UniffiRustFutureContinuationCallback, Long) -> Unit) =
    { rustFuture, continuation, data ->
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_u16(rustFuture, continuation, data)
    }
