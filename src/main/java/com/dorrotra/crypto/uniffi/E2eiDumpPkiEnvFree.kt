/*
 * Releases a native future handle through the rust-buffer free function.
 */
package com.dorrotra.crypto.uniffi

internal val E2eiDumpPkiEnvFree: ((Long) -> Unit) =
    { rustFuture ->
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(rustFuture)
    }
