package com.dorrotra.crypto.uniffi

/**
 * Opens the CoreCrypto whose store is at path, unlocked by key, with no MLS client yet: the MLS
 * and Proteus clients are set up later inside a transaction (mlsInit, proteusInit).
 */
@Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
suspend fun `coreCryptoDeferredInit`(`path`: kotlin.String, `key`: kotlin.String): CoreCrypto {
    return uniffiRustCallAsync(
        UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_func_core_crypto_deferred_init(
            FfiConverterString.lower(`path`),
            FfiConverterString.lower(`key`),
        ),
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_pointer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_pointer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_pointer(future) },
        // lift function
        { CoreCrypto(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
}
