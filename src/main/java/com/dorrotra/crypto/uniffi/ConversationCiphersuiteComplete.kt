/*
 * Completes a native u16 future handle with a call status and returns its raw Short.
 */
package com.dorrotra.crypto.uniffi

internal val ConversationCiphersuiteComplete: ((Long, UniffiRustCallStatus) -> Short) =
    { rustFuture, continuation ->
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_u16(rustFuture, continuation)
    }
