/*
 * Releases a native future handle through the u16 free function.
 */
package com.dorrotra.crypto.uniffi

internal val ConversationCiphersuiteFree: ((Long) -> Unit) =
    { rustFuture ->
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_u16(rustFuture)
    }
