/*
 * Completes a native i8 future handle with a call status and returns its raw Byte.
 */
package com.dorrotra.crypto.uniffi

internal val ConversationExistsComplete: ((Long, UniffiRustCallStatus) -> Byte) =
    { rustFuture, continuation ->
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_i8(rustFuture, continuation)
    }
