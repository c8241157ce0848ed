/*
 * Polls a native rust-buffer future and passes the callback and the Long data through unchanged.
 */
package com.dorrotra.crypto.uniffi

internal val E2eiDumpPkiEnvPoll: ((Long, UniffiRustFutureContinuationCallback, Long) -> Unit) =
    { rustFuture, continuation, data ->
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, data)
    }
