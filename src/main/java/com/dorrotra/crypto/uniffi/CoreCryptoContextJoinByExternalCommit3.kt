/*
 * Polls the future by passing its handle, the continuation callback and the continuation value,
 * each unchanged, to the native buffer-future poll function, and returns Unit.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextJoinByExternalCommit3 : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(
        future: Long,
        callback: UniffiRustFutureContinuationCallback,
        continuation: Long,
    ) = UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(
        future,
        callback,
        continuation,
    )
}
