/*
 * Polls a native i8 future and passes the callback and the Long data through unchanged.
 */
package com.dorrotra.crypto.uniffi

internal val E2eiIsEnabledPoll: ((Long, UniffiRustFutureContinuationCallback, Long) -> Unit) =
    { rustFuture, continuation, data ->
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_i8(rustFuture, continuation, data)
    }
