/*
 * Releases a native future handle through the i8 free function.
 */
package com.dorrotra.crypto.uniffi

internal val E2eiIsEnabledFree: ((Long) -> Unit) =
    { rustFuture ->
        UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_i8(rustFuture)
    }
