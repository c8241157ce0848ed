/*
 * Completes a native future handle with a call status and returns its raw RustBuffer result.
 */
package com.dorrotra.crypto.uniffi

internal val E2eiDumpPkiEnvComplete: ((Long, UniffiRustCallStatus) -> RustBuffer.ByValue) =
    { rustFuture, continuation ->
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(rustFuture, continuation)
    }
