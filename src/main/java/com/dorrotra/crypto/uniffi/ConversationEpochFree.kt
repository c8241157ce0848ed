/*
 * Releases a native future handle through the u64 free function.
 */
package com.dorrotra.crypto.uniffi

internal val ConversationEpochFree: ((Long) -> Unit) =
    { rustFuture ->
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_u64(rustFuture)
    }
