/*
 * Completes a native u64 future handle with a call status and returns its raw Long.
 */
package com.dorrotra.crypto.uniffi

internal val ConversationEpochComplete: ((Long, UniffiRustCallStatus) -> Long) =
    { rustFuture, continuation ->
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_u64(rustFuture, continuation)
    }
